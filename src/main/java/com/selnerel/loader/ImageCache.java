/*
 * Locates image files on disk and keeps decoded bitmaps in memory. Files sit in a cache folder
 * under the Utils.md5 of their URL; nothing here writes them, it only builds their paths, checks
 * them and deletes them. The in-memory LruCache is sized to one eighth of the heap and is read and
 * filled by ImageWorker.
 */
package com.selnerel.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.tool.utils.Utils;

import java.io.File;

/**
 * Downloaded files in a cache folder, named by the MD5 of their URL, and decoded bitmaps in
 * memory, keyed by ImageConfig.getImgUrlKey.
 */
public class ImageCache {
	private final File diskDir;
	private final LruCache<String, Bitmap> memCache;

	public ImageCache(Context context, String dirName) {
		diskDir = DiskLruCache.getDiskCacheDir(context, dirName);
		diskDir.mkdirs();
		// Capacity and sizeOf are both in KiB. A 256 MiB heap gives 262144 / 8 = 32768 KiB; a
		// 100x100 ARGB_8888 bitmap counts 40000 / 1024 = 39.
		memCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public String createFilePath(String url) {
		return new File(diskDir, Utils.md5(url)).getAbsolutePath();
	}

	public boolean containsImgFile(String url) {
		File file = new File(createFilePath(url));
		// A zero-length file counts as absent.
		return file.isFile() && file.length() > 0;
	}

	Bitmap getBitmapFromMem(String key) {
		return memCache.get(key);
	}

	void addBitmapToMem(String key, Bitmap bitmap) {
		memCache.put(key, bitmap);
	}

	public void clearCaches(boolean clearDisk) {
		memCache.evictAll();
		File[] files = diskDir.listFiles();
		// With clearDisk false only memory is emptied; delete fails on a non-empty subfolder.
		if (clearDisk && files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
