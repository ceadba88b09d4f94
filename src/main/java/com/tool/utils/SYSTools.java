package com.tool.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class SYSTools {

	/**
	 * 显示提示信息
	 */
	public static void showInfoBox(String msg, Context ctx) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Saves the bitmap as a JPEG named fileName in the cache folder and returns its path.
	 */
	public static String saveBitmapJPG(Context ctx, Bitmap bitmap, String fileName) throws IOException {
		File file = new File(ctx.getCacheDir(), fileName);
		Utils.saveBitMapToFile(bitmap, ctx, file, Bitmap.CompressFormat.JPEG, 90);
		return file.getAbsolutePath();
	}

	public static void copyToClipboard(String text, Context ctx) {
		ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/**
	 * Draws the laid-out view into a new bitmap; null before it has a size.
	 */
	public static Bitmap loadBitmapFromView(View view) {
		if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
