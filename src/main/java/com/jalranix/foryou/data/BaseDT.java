/*
 * Base for the data models here. It carries the result code and status message, and offers Gson
 * helpers that move objects to and from POST bodies, Intent extras, encrypted SharedPreferences,
 * JSON strings and asset files. Intent extras are keyed by the class's simple name, so a value
 * must be read back with the class it was written with. The read helpers return null on empty
 * input, and all but readObjFromIntent also return null when parsing throws.
 */
package com.jalranix.foryou.data;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.tool.utils.AESUtils;
import com.tool.utils.LogUtil;
import com.tool.utils.PreferencesUtil;
import com.tool.utils.SYSTools;
import com.tool.utils.Utils;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class BaseDT {
	public static final int Code_Success = 0;
	public static final int Code_Login_Status_Invalid = 10001;
	public static final int Code_Signature_Invalid = 10002;
	
	public static final int Code_Login_psw_Invalid = 2003;

    public static final int Code_TEL_Registed = 20001;
	
	public static final int Code_TEL_Not_Available = 30001;
	public static final int Code_Password_Invalid = 30002;
	
	public static final int Code_NO_RspData = 40001;
	public static final int Code_SMSCode_Invalid = 40002;
	public static final int Code_Exceed_Length = 40004;
	public static final int Code_NO_Authority = 40003;
	
	
	public static final String Default_Title = "我眼中的世界";
	public static final String Default_Location = "火星";
    public static final int Common_Error = -9999;

    public int code;
    public String status;

    /**
     * Returns true only for Code_Success; any other code first shows an info box. Codes of 1000 or
     * above show the server's status text, and lower codes, negatives included, show tipPrefix
     * followed by the number: code 500 with prefix "Error " shows "Error 500".
     */
    public boolean checkStatus(Context context,String tipPrefix){
        if (code != Code_Success) {
            if (code >= 1000) {
                SYSTools.showInfoBox(status, context);
            } else {
                SYSTools.showInfoBox(tipPrefix+code, context);
            }
        }
        return code == Code_Success;
    }
	
	public HttpEntity getPostEntity(){
		Gson gson = new Gson();
		// Gson serializes every non-static, non-transient field, subclass fields included, so the
		// body mirrors the whole object.
		String entityStr = gson.toJson(this);
		StringEntity se = null;
		try {
			se = new StringEntity(entityStr,"UTF-8");
		} catch (Exception e) {
		}
		// Stays null if StringEntity construction throws.
		return se;
	}
    /**
     * Both setters return this, so a code and a message can be set in one chained expression.
     */
    public BaseDT setRCode(int code){
        this.code = code;
        return this;
    }
    public BaseDT setRMes(String msg){
        this.status = msg;
        return this;
    }
	
	public static void addToIntentExtr(Intent intent,Object obj) {
        // The extra key is the runtime class's simple name, so readObjFromIntent must be given
        // that same class.
        intent.putExtra(obj.getClass().getSimpleName(), new Gson().toJson(obj));
    }
	
	public static <T> T readObjFromIntent(Intent intent, Class<T> tClass) {
        String mostRecentNewsCategoryStr = intent.getStringExtra(tClass.getSimpleName());
        if (Utils.isNotEmpty(mostRecentNewsCategoryStr)) {
            return new Gson().fromJson(mostRecentNewsCategoryStr, tClass);
        }
        return null;
    }

    public static void saveToSP(Context context,Object obj){
        try{
            String json = new Gson().toJson(obj);
            // The JSON is encrypted with AESUtils and stored under the class's simple name; any
            // exception is caught and ignored.
            PreferencesUtil.saveJSON(context, obj.getClass().getSimpleName(), AESUtils.encrypt(json));
        } catch (Exception e){
        }
    }

    /**
     * Decrypts the stored string before parsing; an empty decrypted value or any exception yields
     * null.
     */
    public static <T> T readObjFromSP(Context context, Class<T> tClass) {
        try{
            String json = PreferencesUtil.loadJSON(context, tClass, "");
            String jsonDecrpt = AESUtils.decrypt(json);
            LogUtil.e("BaseDT", "readObjFromSP name[%s]", tClass.getSimpleName());
            if (Utils.isNotEmpty(jsonDecrpt)) {
                return new Gson().fromJson(jsonDecrpt, tClass);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Returns null for empty JSON or when Gson cannot parse it.
     */
    public static <T> T createObj(String json,Class<T> tClass) {
        try{
            if (Utils.isNotEmpty(json)) {
                return new Gson().fromJson(json, tClass);
            }
        }catch (Exception e){
        }

        return null;
    }

    /**
     * Reads the named asset as text and parses it into clazz. The return type is Object, so
     * callers cast, and any read or parse failure yields null.
     */
    public static Object readObjFromAsset(Context context, Class<?> clazz,String fileName){
        try{
            String content = Utils.readAssetString(context, fileName);
            if (Utils.isNotEmpty(content)) {
                return new Gson().fromJson(content, clazz);
            }
        }catch (Exception e){
        }

        return null;
    }
}
