package com.selnerel.loader;

import android.os.Build;

public class ImgUtils {

	/**
	 * HttpURLConnection before Froyo kept broken pooled connections; keep-alive is turned off there.
	 */
	public static void disableConnectionReuseIfNecessary() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			System.setProperty("http.keepAlive", "false");
		}
	}
}
