/*
 * Builds the request fields sent with each back-end call and turns them into URLs. Every request
 * map starts from getUserTokenMap. getUserIdMap and getUidAndHospitalMap extend it in turn with
 * the stored user id and Hospital_code, and uidMap then appends the pairs for one call.
 * getHttpGetUrlWithParams joins a map onto a URL through getUrlParameter. Base URLs and user
 * fields are read through a Context that ctx caches in a static field: each call given a non-null
 * Context replaces it, and calls passing null reuse it.
 */
package com.jalranix.foryou.utils;

import android.content.Context;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.UserInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base URLs of the back end and the request fields of every call.
 */
public class APIManager {

	/**
	 * Public and mutable: every map from getUidAndHospitalMap copies its current value into
	 * hospitalId, so changing it affects all later requests.
	 */
	public static String Hospital_code = "1";

	/**
	 * Shared by every static method here and written only by ctx.
	 */
	private static Context context;

	/**
	 * Keeps the application context of the last Context passed; with none passed yet it uses the
	 * running application.
	 */
	private static Context ctx(Context c) {
		if (c != null) {
			// The application context is stored instead of the Context passed, so a short-lived
			// Activity is not held by this static field.
			context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
		}
		if (context == null) {
			try {
				// Reflective lookup of the running application; any failure is swallowed and
				// context stays null, and getString in the base-URL getters would then throw
				// NullPointerException.
				context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
			} catch (Exception e) {
			}
		}
		return context;
	}

	public static String getBaseUrlFy() {
		// Passes null, so it relies on a Context cached by an earlier call or on the reflective
		// lookup.
		return ctx(null).getString(R.string.base_url_fy);
	}

	public static String getBaseUrlAccount() {
		return ctx(null).getString(R.string.base_url_account);
	}

	public static String getBaseUrlPayment() {
		return ctx(null).getString(R.string.base_url_payment);
	}

	public static String getApiUrl(APIType type) {
		return type.getApiUrl();
	}

	/**
	 * k=v&k2=v2 with UTF-8 URL-encoded values; null values are left out.
	 */
	public static String getUrlParameter(HashMap<String, String> map) {
		StringBuilder sb = new StringBuilder();
		if (map == null) {
			return "";
		}
		// HashMap order is unspecified, so pairs may come out in any order; only values are
		// encoded, not keys. Example: {a="x y", b=null} gives "a=x+y".
		for (Map.Entry<String, String> e : map.entrySet()) {
			if (e.getValue() == null) {
				continue;
			}
			// The separator goes only before the second and later written pairs, so skipped null
			// values leave no stray '&'.
			if (sb.length() > 0) {
				sb.append('&');
			}
			try {
				sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			} catch (Exception ex) {
			}
		}
		return sb.toString();
	}

	public static String getHttpGetUrlWithParams(String url, HashMap<String, String> map) {
		if (map == null) {
			// With no map, the default user_token, uid and hospitalId fields are sent.
			map = getUidAndHospitalMap(null);
		}
		// With no '?' in url, "?" is added; with url ending in "?", nothing; otherwise "&".
		// Example: "h/a?x=1" with {uid=5} gives "h/a?x=1&uid=5".
		return url + (url.indexOf('?') < 0 ? "?" : (url.endsWith("?") ? "" : "&")) + getUrlParameter(map);
	}

	/**
	 * Lowercase hex of HMAC-SHA1, 40 characters, with key and data taken as UTF-8; any exception,
	 * including a null key or null data, gives "".
	 */
	public static String getHmacSHA1(String key, String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
			StringBuilder sb = new StringBuilder();
			for (byte b : mac.doFinal(data.getBytes("UTF-8"))) {
				// Masking with 0xff turns the signed byte into 0..255, so -1 prints as "ff" and
				// not as a sign-extended value.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static void addUserToken(HashMap<String, String> map, String token) {
		// Overwrites any earlier user_token; a null token is stored and later dropped by
		// getUrlParameter.
		map.put("user_token", token);
	}

	public static void addUserId(HashMap<String, String> map, String uid) {
		map.put("uid", uid);
	}

	/**
	 * The value is the default member's card number; a card number the caller already set stays.
	 */
	public static void addCardTypeId(HashMap<String, String> map, String medicalcard) {
		// containsKey is true even for a null value, so a key already mapped to null stays null.
		if (!map.containsKey("medicalcard")) {
			map.put("medicalcard", medicalcard);
		}
	}

	public static HashMap<String, String> getUserTokenMap(Context c) {
		HashMap<String, String> map = new HashMap<String, String>();
		// ctx(c) also caches c's application context for later calls that pass null.
		addUserToken(map, UserInfo.getUserToken(ctx(c)));
		return map;
	}

	public static HashMap<String, String> getUserIdMap(Context c) {
		HashMap<String, String> map = getUserTokenMap(c);
		addUserId(map, UserInfo.getUserID(ctx(c)));
		return map;
	}

	public static HashMap<String, String> getUidAndHospitalMap(Context c) {
		HashMap<String, String> map = getUserIdMap(c);
		map.put("hospitalId", Hospital_code);
		return map;
	}

	public static HashMap<String, String> getInquiryMap(Context c) {
		return getUidAndHospitalMap(c);
	}

	/**
	 * kv alternates key and value. The loop needs i + 1 < length, so an odd trailing key is
	 * ignored: ("a","1","b") puts only a=1. Later pairs overwrite the base fields with the same
	 * key.
	 */
	private static HashMap<String, String> uidMap(Context c, String... kv) {
		HashMap<String, String> map = getUidAndHospitalMap(c);
		for (int i = 0; i + 1 < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	public static HashMap<String, String> getTELLoginMap(String mobileno, String password) {
		// Passes null, so the token and user id come through the Context cached by an earlier
		// call.
		return uidMap(null, "mobileno", mobileno, "password", password);
	}

	public static HashMap<String, String> getTELRegisterMap(String mobileno, String password, String smscode) {
		return uidMap(null, "mobileno", mobileno, "password", password, "smscode", smscode);
	}

	public static HashMap<String, String> getForgetPswMap(String mobileno, String smscode, String password) {
		// The map holds the same three fields as getTELRegisterMap; the differing parameter order
		// does not change what is put.
		return uidMap(null, "mobileno", mobileno, "password", password, "smscode", smscode);
	}

	public static HashMap<String, String> getSendSMSCodeMap(Context c, String mobileno, int type) {
		// The int type is sent as its decimal text.
		return uidMap(c, "mobileno", mobileno, "type", String.valueOf(type));
	}

	public static HashMap<String, String> getBindMap(Context c, String nickname, String sex, String age, String imageUrl, String address,
	                                                 String loginPwd, String payPwd, String safeQuestion, String safeAnswer,
	                                                 String newPayPwd, String dayOfBirth, String name) {
		return uidMap(c, "nickname", nickname, "sex", sex, "age", age, "imageurl", imageUrl, "address", address,
				"password", loginPwd, "paypassword", payPwd, "safequestion", safeQuestion, "safeanswer", safeAnswer,
				"newpaypassword", newPayPwd, "birthday", dayOfBirth, "username", name);
	}

	public static HashMap<String, String> getAccountDeleteMap(Context c, String memberId) {
		return uidMap(c, "id", memberId);
	}

	public static HashMap<String, String> getMedCardsMap(Context c, String memberId) {
		return uidMap(c, "fid", memberId);
	}

	public static HashMap<String, String> getMedCardDelMap(Context c, String cardId, String fid) {
		return uidMap(c, "id", cardId, "fid", fid);
	}

	public static HashMap<String, String> getCardTypeMap(Context c, String medicalcard) {
		// Goes through uidMap, so medicalcard is always overwritten, unlike addCardTypeId, which
		// keeps a value already present.
		return uidMap(c, "medicalcard", medicalcard);
	}

	public static HashMap<String, String> getAppointDepListMap(Context c, String type) {
		return uidMap(c, "type", type);
	}

	public static HashMap<String, String> getTodayAppointDepListMap(Context c, String type) {
		// The same fields as getAppointDepListMap plus today=1.
		return uidMap(c, "type", type, "today", "1");
	}

	public static HashMap<String, String> getAppointDocListMap(Context c, String depid, String date) {
		return uidMap(c, "depid", depid, "date", date);
	}

	public static HashMap<String, String> getAppointDocHomeMap(Context c, String docid) {
		return uidMap(c, "docid", docid);
	}

	public static HashMap<String, String> getAppointWeekMap(Context c, String depid, String docid) {
		return uidMap(c, "depid", depid, "docid", docid);
	}

	public static HashMap<String, String> getDptWaitMap(Context c, String depid) {
		return uidMap(c, "depid", depid);
	}

	public static HashMap<String, String> getAppointAddMap(Context c, String schid, String starttime) {
		return uidMap(c, "schid", schid, "starttime", starttime);
	}

	public static HashMap<String, String> getAppointCancelMap(Context c, String numid) {
		return uidMap(c, "numid", numid);
	}

	public static HashMap<String, String> getAppointDayCancelMap(Context c, String clinicno) {
		return uidMap(c, "clinicno", clinicno);
	}

	public static HashMap<String, String> getMZJFDetailsMap(Context c, String clinicno) {
		return uidMap(c, "clinicno", clinicno);
	}

	public static HashMap<String, String> getAppointDayFindMap(Context c, String medicalcard, String medicalcardtype, String username, String cardno) {
		return uidMap(c, "medicalcard", medicalcard, "medicalcardtype", medicalcardtype, "username", username, "cardno", cardno);
	}

	public static HashMap<String, String> getAppointDayRegisterMap(Context c, String schid, String username, String cardno, String sex,
	                                                               String birthday, String mobileno, String medicalcard, String medicalcardtype,
	                                                               String doccode, String depcode, String type, String schdate,
	                                                               String nooncode, String regfee, String patientcardno) {
		return uidMap(c, "schid", schid, "username", username, "cardno", cardno, "sex", sex, "birthday", birthday,
				"mobileno", mobileno, "medicalcard", medicalcard, "medicalcardtype", medicalcardtype, "doccode", doccode,
				"depcode", depcode, "type", type, "schdate", schdate, "nooncode", nooncode, "regfee", regfee,
				"patientcardno", patientcardno);
	}

	public static HashMap<String, String> getDaysCostMap(Context c, String operdates, String inhospitalfeeid) {
		return uidMap(c, "operdates", operdates, "inhospitalfeeid", inhospitalfeeid);
	}

	public static HashMap<String, String> getInHospitalMap(Context c, String id) {
		return uidMap(c, "id", id);
	}

	public static HashMap<String, String> getAppTipInfoMap(Context c, int moduleid, int modulesubid) {
		// Both ids are sent as decimal text.
		return uidMap(c, "moduleid", String.valueOf(moduleid), "modulesubid", String.valueOf(modulesubid));
	}
}
