/*
 * Builds one cached record of device identifiers and a stable UUID, and persists it as encrypted
 * JSON in preferences. initDeviceInfo loads any saved record, refreshes model, serial, IMSI, IMEI
 * and MAC from the system, keeps a saved UUID or derives one, then saves the record back. The
 * static getters read that shared instance and return fixed placeholders until initDeviceInfo has
 * run; before then getUUID returns a new random value on each call.
 */
package com.tool.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.UUID;

/**
 * 设备信息
 * UUID 唯一码 
 * 		IMEI-WIFI-MAC 
 * 		IMEI-DEV_ID
 * 		static getIMEI
 * 
 */

public class DeviceInfoUtils {
	private static DeviceInfoUtils instance ;
	private String IMEI;
	private String MAC;
	private String DEV_ID;
	private String DEV_UUID;
	private String IMSI;
	private String DEV_NAME;
	private String DEV_NAME2;
	
	/**
	 * initDeviceInfo compares IMEI and MAC against these placeholders to decide whether any real
	 * identifier was found.
	 */
	private static final String IMEI_NONE="111111111111111";
	private static final String IMSI_NONE="123456789";
	private static final String MAC_NONE="00:00:00:00:00:00";
	private static final String DEV_NAME_NONE="EMU123456";
	
	public static String getIMEI(){
		return instance==null?IMEI_NONE:instance.IMEI; 
	}
	
	public static String getIMSI(){
		return instance==null?IMSI_NONE:instance.IMSI; 
	}
	
	public static String getMAC(){
		return instance==null?MAC_NONE:instance.MAC; 
	}
	
	public static String getDeviceName(){
		return instance==null?DEV_NAME_NONE:instance.DEV_NAME; 
	}
	
	public static String getDeviceName2(){
		return instance==null?DEV_NAME_NONE:instance.DEV_NAME2; 
	}
	public static String getDeviceSN(){
		return instance==null?DEV_NAME_NONE:instance.DEV_ID; 
	}
	/**
	 * 获取由 IMEI、MAC、DEV_ID 的Hash 生成的UUID, 未初始化时返回随机UUID
	 * @return
	 */
	public static String getUUID(){
		return instance==null?UUID.randomUUID().toString():instance.DEV_UUID; 
	}
	
	
	public static void initDeviceInfo(Context context){
		// A saved record is loaded first so that its DEV_UUID survives; every other field is
		// overwritten below from live system values.
		if(instance!=null) return ;
		TelephonyManager tm=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei= loadImei(tm);
		instance=mkDevInfo(context);
		instance.printSelf();
		
		//尝试更新 机器设备信息
		instance.DEV_NAME2=Build.MODEL;
		if ( Utils.isNotEmpty(instance.DEV_NAME2)){
			instance.DEV_NAME=instance.DEV_NAME2.replaceAll(" ", "_");
			// Any model containing this substring gets one fixed label in DEV_NAME2, while
			// DEV_NAME keeps the exact model with spaces turned into underscores.
			if (instance.DEV_NAME2.indexOf("SM-N900")>=0){
				 instance.DEV_NAME2="SM-N900+";
			}
		}else{
			instance.DEV_NAME2=DEV_NAME_NONE;
			instance.DEV_NAME=DEV_NAME_NONE;
		}
		instance.DEV_ID=Build.SERIAL;
		// With no serial, the model name stands in, so the hash below has a non-null input.
		if (Utils.isEmptyOrNull(instance.DEV_ID)  ){
			instance.DEV_ID=instance.DEV_NAME;
		}
		
		instance.IMSI=tm.getSubscriberId();
		if (Utils.isEmptyOrNull(instance.IMSI)  ){
			instance.IMSI=IMSI_NONE;
		}
		
		
		instance.IMEI=imei;
		instance.MAC=getLocalMacAddressFromWifiInfo(context);
		if (Utils.isEmptyOrNull(instance.MAC)  ){
			instance.MAC=instance.getMac();
		}
		if (Utils.isEmptyOrNull(instance.MAC)  ){
			instance.MAC=MAC_NONE;
		}
		// Only a missing UUID is generated, so a UUID from a saved record is kept even if the
		// identifiers have changed.
		if (Utils.isEmptyOrNull(instance.DEV_UUID)){
			// With neither a real IMEI nor a real MAC, the UUID is random and stays stable only
			// through the saved record.
			if (instance.IMEI.equals(IMEI_NONE) && instance.MAC.equals(MAC_NONE)){
				instance.DEV_UUID= java.util.UUID.randomUUID().toString();
				LogUtil.e("DeviceInfoUtils", String.format("MK_randomUUID UUID[%s]", instance.DEV_UUID));
			}else{
				long m1= instance.IMEI.hashCode();
				long m2= instance.MAC.hashCode();
				long m3=instance.DEV_ID.hashCode();
				// The MAC hash fills the high 32 bits and the serial hash the low 32. The mask
				// stops a negative serial hash from sign-extending over the MAC bits; e.g. MAC
				// hash 1 and serial hash -1 give 0x00000001FFFFFFFF.
				long m=(m2 << 32) | (m3 & 0xFFFFFFFFL);
				instance.DEV_UUID= new UUID(m1,m).toString();
				LogUtil.e("DeviceInfoUtils", String.format("MK_UUID MostSIG[%d] LastSIG[%d] UUID[%s]", m1,m, instance.DEV_UUID));
			}
		}
		instance.saveDevInfo(context);
		instance.testWifiMac(context);
		instance.printSelf();
	}
	
	
	
	private static String loadImei(TelephonyManager tm){
		String imei= tm.getDeviceId();//获取IMEI号
		// Null, empty or all-zero IDs become the placeholder, and IDs longer than 18 characters
		// are cut to 18.
		if (imei==null || "".equals(imei) 	|| "000000000000000".equals(imei)){
			imei=IMEI_NONE;
		}else if (imei.length()>18){
			imei=imei.substring(0,18);
		}
		
		return imei;
	}
	
	
	/**
	 * Gson writes the instance fields, and the encrypted text is stored under this class's simple
	 * name; any failure is swallowed and nothing is stored.
	 */
	public void saveDevInfo(Context context){
		try {
			Gson g = new Gson();
			String json= g.toJson(this); 
			json=AESUtils.encrypt(json);
			PreferencesUtil.saveJSON(context,this.getClass(), json);
		} catch (Exception e) {
		}
	}
	
	/**
	 * If nothing is saved, the decrypted text is empty, or any step throws, a blank instance is
	 * returned, and its null DEV_UUID makes initDeviceInfo generate one.
	 */
	private static  DeviceInfoUtils mkDevInfo(Context context){
		try {
			String defJson="";
			String json= PreferencesUtil.loadJSON(context,DeviceInfoUtils.class,defJson);
			json= AESUtils.decrypt(json);
			if (Utils.isNotEmpty(json)){
				Gson g = new Gson();
				return g.fromJson(json, DeviceInfoUtils.class);
			}
		} catch (Exception e) {
		}
		return new DeviceInfoUtils();
	}
	
	
	private void printSelf(){
		LogUtil.e(this.getClass(),"[UUID] "+instance.DEV_UUID);
		LogUtil.e(this.getClass(),String.format("IMEI[%s(%s)] MAC[%s(%s)] DEV_ID[%s(%s)] IMSI[%s[%s]] DEV_NAME[%s]",
				IMEI+"",(IMEI+"").hashCode(),
				MAC+"",(MAC+"").hashCode(),
				DEV_ID+"", (DEV_ID+"").hashCode(),
				IMSI+"", (IMSI+"").hashCode(),
				DEV_NAME+""
				));
	}
	
	public void testWifiMac(Context context){
		LogUtil.e(this.getClass(),"[MAC From WIFI_SERVICE] "+getLocalMacAddressFromWifiInfo(context));
		LogUtil.e(this.getClass(),"[MAC FromLinux] "+getMac());
	}
	
	public static String getLocalMacAddressFromWifiInfo(Context context){	
	    WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);	
	    WifiInfo info = wifi.getConnectionInfo();	
	    String mac=info.getMacAddress();
	    if (Utils.isNotEmpty(mac)){
	    	// Lower-cased so that this method and getMac give the same string, and so the same
	    	// hash, for one address.
	    	mac=mac.toLowerCase();
	    }
	    return mac;	
	}
	

	
	public String getMac() {
		String strMac = null;
		String strWlanIntfcFile="/sys/class/net/wlan0/address";
		String strLine= "";
		Process process = null;
		LineNumberReader input = null;
		try {
			// Reads the wlan0 address file through a cat process. The loop breaks on the first
			// non-null line, and an empty stream leaves the result null.
			process = Runtime.getRuntime().exec("cat "+strWlanIntfcFile);
			InputStreamReader ir = new InputStreamReader(process.getInputStream());
			input = new LineNumberReader(ir);
	
			for (; null != strLine;) {
				strLine = input.readLine();
				if (null != strLine) {
					strMac = strLine.trim();
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
		if (Utils.isNotEmpty(strMac)){
			strMac=strMac.toLowerCase();
		}
		return strMac;
	}

	

}
