/*
 * Builds and inspects request URLs for an HTTP client. initUrlSeting caches the app version,
 * package name, channel, app id, OS version and language in static fields. The same set of common
 * values is then attached to outgoing requests in one of four forms: query parameters
 * (getURLWithParams), request headers (addCommonHeader), a header map for web views, or form
 * name-value pairs. Device identifiers are fetched from DeviceInfoUtils on each call rather than
 * cached. Other helpers extract the domain, path, file name, extension or query parameters from
 * URL strings.
 */
package com.tool.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tool.network.NetworkManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public final class URLFormatUtil {

	public static String getDomain(String urlStr) {
		String result = "";
		if (urlStr != null && !"".equals(urlStr)) {
			urlStr = urlStr.replaceAll("https?://", "");
			int firstIndx = urlStr.indexOf('/');
			result = firstIndx < 0 ? urlStr : urlStr.substring(0, firstIndx);
		}
		return result;
	}

	public static String getUrlNoDomain(String urlStr) {
		String result = "";
		if (urlStr != null && !"".equals(urlStr)) {
			urlStr = urlStr.replaceAll("https?://", "");
			int firstIndx = urlStr.indexOf('/');
			result = urlStr.substring(firstIndx + 1);
		}
		return result;
	}

	public static String getFileTitle(String urlStr) {
		String result = "";
		if (urlStr != null && !"".equals(urlStr)) {
			int first = urlStr.lastIndexOf("/");
			int last = urlStr.lastIndexOf(".");
			result = urlStr.substring(first + 1, last > first ? last : urlStr.length());
		}
		return result;
	}

	public static String getFileType(String urlStr) {
		String result = "";
		if (urlStr != null && !"".equals(urlStr)) {
			int last = urlStr.lastIndexOf(".");
			result = urlStr.substring(last + 1, urlStr.length());
		}
		return result;
	}

	/**
	 * getUrlBM takes an 8-character window starting at an index below length minus 16, so the
	 * length must exceed 16.
	 */
	private final static String SEED = "SIGNING_SEED_PLACEHOLDER";

	/**
	 * Hashes the string's bytes in the platform default charset and returns the digest as
	 * lowercase hex. Bytes below 0x10 get a leading zero so each byte takes two characters; for
	 * example, 0x0a becomes "0a", giving 32 characters in total.
	 */
	private static String getMD5(String val)
			throws UnsupportedEncodingException {
		StringBuffer hexValue = new StringBuffer();
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(val.getBytes());
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		byte[] md5Bytes = md5.digest();
		for (int i = 0; i < md5Bytes.length; i++) {
			int val1 = md5Bytes[i] & 0xff;
			if (Integer.toHexString(val1).length() == 1) {
				hexValue.append("0");
				hexValue.append(Integer.toHexString(val1));
			} else {
				hexValue.append(Integer.toHexString(val1));
			}
		}
		return hexValue.toString();
	}

	/**
	 * These defaults are what requests carry until initUrlSeting has filled them in.
	 */
	private static String version = "";
	private static String versionCode = "0";
	private static String channel = "";
	private static String packageName = "0";
	private static String devType = "Android";
	private static String appId = "0";
	private static String language = "zh_CN";
	private static boolean isinit = false;

	private static String sdk_version = "";

	private static String sdk_code = "";

	/**
	 * Device info is initialized on every call, but the app, OS and language values are read only
	 * on the first call; later calls return true without rereading them. cid and aid are string
	 * resource ids, and the network user agent is built from the version name.
	 */
	public static boolean initUrlSeting(Context context, int cid, int aid) {
		DeviceInfoUtils.initDeviceInfo(context);
		if (isinit) {
			return isinit;
		} else {
			initVersion(context);
			channel = context.getString(cid);
			appId = context.getString(aid);
			sdk_code = String.valueOf(Build.VERSION.SDK_INT);
			sdk_version = String.valueOf(Build.VERSION.RELEASE);
			language = Locale.getDefault().getLanguage();
			NetworkManager.USER_AGENT_STR = "Android/" + version;
			isinit = true;
			return isinit;
		}

	}

	/**
	 * A parameter is skipped when the URL already contains "&name" as a plain substring. Each
	 * value is appended with a leading ampersand, so the URL needs a query part first, which
	 * checkUrlParams provides.
	 */
	private static String checkAndAddParams(String url) {
		if (!url.contains("&version")) {
			url += ("&version=" + version);
		}
		if (!url.contains("&versionCode")) {
			url += ("&versionCode=" + versionCode);
		}
		if (!url.contains("&packageName")) {
			url += ("&packageName=" + packageName);
		}
		if (!url.contains("&devType")) {
			url += ("&devType=" + devType);
		}
		if (!url.contains("&devId")) {
			url += ("&devId=" + DeviceInfoUtils.getUUID());
		}
		if (!url.contains("&channel")) {
			url += ("&channel=" + channel);
		}
		if (!url.contains("&appId")) {
			url += ("&appId=" + appId);
		}
		if (!url.contains("&imei")) {
			url += ("&imei=" + DeviceInfoUtils.getIMEI());
		}
		if (!url.contains("&sjid")) {
			url += ("&sjid=" + DeviceInfoUtils.getDeviceName());
		}
		if (!url.contains("&OSVersion")) {
			url += ("&OSVersion=" + sdk_version);
		}
		return url;
	}

	/**
	 * addHeader appends rather than replaces, so any headers of the same name already on the
	 * request stay alongside these.
	 */
	private static void checkAndAddParams(HttpUriRequest req) {
		req.addHeader("version", version);
		req.addHeader("versionCode", versionCode);
		req.addHeader("packageName", packageName);
		req.addHeader("devType", devType);
		req.addHeader("devId", DeviceInfoUtils.getUUID());
		req.addHeader("channel", channel);
		req.addHeader("appId", appId);
		req.addHeader("imei", DeviceInfoUtils.getIMEI());
		req.addHeader("sjid", DeviceInfoUtils.getDeviceName());
		req.addHeader("Accept-Language", language);
		req.addHeader("OSVersion", sdk_version);
	}
	
	/**
	 * A null map is replaced with a new HashMap. Otherwise the caller's map is modified in place
	 * and returned, and put overwrites existing entries with these names.
	 */
	public static Map<String, String> getWebViewCommonHeader(Map<String, String> header){
		if(header == null) {
			header = new HashMap<String, String>();
		}
		header.put("version", version);
		header.put("versionCode", versionCode);
		header.put("packageName", packageName);
		header.put("devType", devType);
		header.put("devId", DeviceInfoUtils.getUUID());
		header.put("channel", channel);
		header.put("appId", appId);
		header.put("imei", DeviceInfoUtils.getIMEI());
		header.put("sjid", DeviceInfoUtils.getDeviceName());
		header.put("Accept-Language", language);
		header.put("OSVersion", sdk_version);
		return header;
	}
	
	/**
	 * Appends to the caller's list without removing pairs of the same name that are already there.
	 */
	public static void addPublicParams(List<NameValuePair> pairs){
		pairs.add(new BasicNameValuePair("version", version));
		pairs.add(new BasicNameValuePair("versionCode", versionCode));
		pairs.add(new BasicNameValuePair("packageName", packageName));
		pairs.add(new BasicNameValuePair("devType", devType));
		pairs.add(new BasicNameValuePair("devId", DeviceInfoUtils.getUUID()));
		pairs.add(new BasicNameValuePair("channel", channel));
		pairs.add(new BasicNameValuePair("appId", appId));
		pairs.add(new BasicNameValuePair("imei", DeviceInfoUtils.getIMEI()));
		pairs.add(new BasicNameValuePair("sjid", DeviceInfoUtils.getDeviceName()));
		pairs.add(new BasicNameValuePair("Accept-Language", language));
		pairs.add(new BasicNameValuePair("OSVersion", sdk_version));
	}

	public static String getVersion() {
		return version;
	}

	public static int getVerCode() {
		return Integer.parseInt(versionCode);
	}

	public static String getVerCodeStr() {
		return versionCode;
	}

	/**
	 * If the package lookup fails, fixed fallback version values are used and packageName keeps
	 * its previous value.
	 */
	private static void initVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			packageName = context.getPackageName();
			versionCode = "" + info.versionCode;
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionCode = "1";
			version = "1.0.0";
		}
	}

	public static boolean isInitUrlSeting() {
		return isinit;
	}

	public static String getURLWithParams(String url) {
		String url1 = checkUrlParams(url);
		String url2 = checkAndAddParams(url1);
		LogUtil.e("URLFormatUtil", "[getURLWithParams] " + url2);
		return url2;
	}

	/**
	 * 为请求加上统一的参数
	 */
	public static HttpUriRequest addCommonHeader(HttpUriRequest req, Header[] headers) {
		if (req != null) {
			checkAndAddParams(req);
		}
		if (headers != null) {
			addHeaders(req, headers);
		}
		return req;
	}
	
	public static void addHeaders(HttpUriRequest req, Header[] headers) {
		if (headers != null && headers.length > 0) {
			for (Header header : headers) {
				req.addHeader(header);
			}
		}
	}

	/**
	 * Adds the pair "y=b" when there is no "?" or when the URL ends with "?", so later parameters
	 * can always start with "&". A URL that already has query text is returned unchanged.
	 */
	public static String checkUrlParams(String url) {
		if (url.indexOf("?") < 0) {
			url += "?y=b";
		} else if (url.endsWith("?")) {
			url += "y=b";
		}
		return url;
	}

	@SuppressWarnings("unused")
	private static String getUrlBM(String url) {
		// Masking with 0x7fffffff clears the sign bit, so the remainder below is never negative.
		int buffer = (new Random().nextInt()) & 0x7fffffff;
		String value = "";
		String check = "";

		int index = buffer % (SEED.length() - 16);
		try {
			value = getMD5(url);

			// The URL's hash is hashed again with eight seed characters prefixed, and the last two
			// hex characters are then dropped, leaving 30.
			value = getMD5(SEED.substring(index, index + 8) + value);
			value = value.substring(0, value.length() - 2);

			// The seed index is appended as two hex digits, restoring 32 characters; for example,
			// index 27 adds "1" and "b".
			if (index / 16 < 10) {
				check += (char) ((int) '0' + index / 16);
			} else {
				check += (char) ((int) 'a' - 10 + index / 16);
			}

			if (index % 16 < 10) {
				check += (char) ((int) '0' + index % 16);
			} else {
				check += (char) ((int) 'a' - 10 + index % 16);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return url += "&bm=" + value + check;
	}

	public static String getUrlParams(String url, String params) {
		// Appending "&" gives the last parameter an end marker. For example, "a?x=1&y=2" with name
		// "y" yields "2", and a missing name yields null.
		url = url + "&";
		params += "=";
		int len = params.length();
		int begin = -1;
		begin = url.indexOf(params);

		if (begin >= 0) {
			begin += len;
			int end = url.indexOf('&', begin);
			return url.substring(begin, end);
		}
		return null;
	}

	/**
	 * Keys and values come back lowercased from TruncateUrlPage. A pair without "=" maps to "",
	 * empty segments are dropped, a later duplicate key overwrites an earlier one, and only the
	 * text between the first and second "=" is kept. For example, "?a=1&b&&c=x=y" gives a→1, b→""
	 * and c→x.
	 */
	public static Map<String, String> getUrlParameters(String url) {
		Map<String, String> map = new HashMap<String, String>();
		String s = TruncateUrlPage(url);
		if (s == null) {
			return map;
		}

		String[] arrSplit = null;
		arrSplit = s.split("[&]");

		for (String strSplit : arrSplit) {
			String[] arrSplitEqual = null;
			arrSplitEqual = strSplit.split("[=]");

			if (arrSplitEqual.length > 1) {
				map.put(arrSplitEqual[0], arrSplitEqual[1]);
			} else {
				if (!"".equals(arrSplitEqual[0])) {
					map.put(arrSplitEqual[0], "");
				}
			}
		}
		return map;
	}

	private static String TruncateUrlPage(String strURL) {
		String strAllParam = null;
		strURL = strURL.trim().toLowerCase();
		String[] arrSplit = strURL.split("[?]");
		if (strURL.length() > 1 && arrSplit.length > 1) {
			if (arrSplit[1] != null) {
				strAllParam = arrSplit[1];
			}
		}
		return strAllParam;
	}
}
