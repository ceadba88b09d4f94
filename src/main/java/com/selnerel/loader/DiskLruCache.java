package com.selnerel.loader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DiskLruCache {

	/**
	 * A folder named uniqueName in the external cache when storage is mounted, else in the
	 * internal cache. The folder is not created here.
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		File base = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = context.getExternalCacheDir();
		}
		if (base == null) {
			base = context.getCacheDir();
		}
		return new File(base, uniqueName);
	}
}
