/*
 * Wraps SharedPreferences for two storage styles. The typed saveValue and loadValue overloads
 * share one preferences file named by NodeName and lock on that constant string, so within this
 * process their calls run one at a time. The JSON overloads keep a single string under the key
 * "json" in a file named either by the caller or by a class's simple name, and they take no lock.
 * Each save uses commit, which writes before returning.
 */
package com.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
	public static final String NodeName="secretgarden";
	public static final String  KEY_SETTING="ksetting";
	public static final String  KEY_FAVORATE="favorate";
	
	// 存储系列
	public static void saveValue(Context ctx,String key,int value){
		// Locks on an interned literal, so any other code that synchronizes on the same string
		// value shares this lock.
		synchronized (NodeName) {
			SharedPreferences.Editor editor = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE).edit();
			editor.putInt(key,value);
			editor.commit();
		}
	}
	public static void saveValue(Context ctx,String key,long value){
		synchronized (NodeName) {
			SharedPreferences.Editor editor = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE).edit();
			editor.putLong(key, value);
			editor.commit();
		}
	}
	public static void saveValue(Context ctx,String key,boolean value){
		synchronized (NodeName) {
			SharedPreferences.Editor editor = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE).edit();
			editor.putBoolean(key,value);
			editor.commit();
		}
	}
	public static void saveValue(Context ctx,String key,String value){
		synchronized (NodeName) {
			SharedPreferences.Editor editor = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE).edit();
			editor.putString(key,value);
			editor.commit();
		}
	}
	
	// 读取系列
	public static int loadValue(Context ctx,String key,int defaultValue){
		synchronized (NodeName) {
			SharedPreferences preferences = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE);
			// Returns defaultValue when the key is absent; a key stored with another type makes
			// the getter throw.
			return preferences.getInt(key, defaultValue);
		}
	}
	public static long loadValue(Context ctx,String key,long defaultValue){
		synchronized (NodeName) {
			SharedPreferences preferences = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE);
			return preferences.getLong(key, defaultValue);
		}
	}
	public static boolean loadValue(Context ctx,String key,boolean defaultValue){
		synchronized (NodeName) {
			SharedPreferences preferences = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE);
			return preferences.getBoolean(key, defaultValue);
		}
	}
	public static String loadValue(Context ctx,String key,String defaultValue){
		synchronized (NodeName) {
			SharedPreferences preferences = ctx.getSharedPreferences(NodeName, Context.MODE_PRIVATE);
			return preferences.getString(key, defaultValue);
		}
	}
	
	
	
	// 存储系列 JSON 硬编码 节点
	public static void saveJSON(Context ctx,String nodeName,String value){
		// Each nodeName is its own preferences file holding only the "json" key, so saving
		// replaces the previous value.
		SharedPreferences.Editor editor = ctx.getSharedPreferences(nodeName, Context.MODE_PRIVATE).edit();
		editor.putString("json",value);
		editor.commit();
	}
	
	// 读取系列
	public static String loadJSON(Context ctx,String nodeName,String defaultValue){
		SharedPreferences preferences = ctx.getSharedPreferences(nodeName, Context.MODE_PRIVATE);
		return preferences.getString("json", defaultValue);
	}
		
	// 存储系列 JSON  完全泛化 按CLASS 处理
	public static void saveJSON(Context ctx,Class<?>calzz,String value){
		// Keyed by simple name only, so two classes with the same simple name in different
		// packages share one stored value; DeviceInfoUtils stores its record here.
		SharedPreferences.Editor editor = ctx.getSharedPreferences(calzz.getSimpleName(), Context.MODE_PRIVATE).edit();
		editor.putString("json",value);
		editor.commit();
	}
	
	// 读取系列
	public static String loadJSON(Context ctx,Class<?>calzz,String defaultValue){
		SharedPreferences preferences = ctx.getSharedPreferences(calzz.getSimpleName(), Context.MODE_PRIVATE);
		return preferences.getString("json", defaultValue);
	}
		
	
}
