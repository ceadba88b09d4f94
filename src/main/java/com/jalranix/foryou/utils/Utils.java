/*
 * Builds file paths inside a "record" folder under the disk cache directory, renders a View into a
 * Bitmap that is also saved to one of those paths, and colors the regex matches in a string. Every
 * path helper goes through getRecordingDir, which creates the folder when it is missing. The
 * bitmap helper tries SYSTools first and falls back to the view's drawing cache.
 */
package com.jalranix.foryou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.selnerel.loader.DiskLruCache;
import com.tool.utils.LogUtil;
import com.tool.utils.SYSTools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils extends com.tool.utils.Utils {
	/**
	 * Each file name below resolves inside this one folder, so all the helpers share the same
	 * directory.
	 */
	private final static String Recording_dir = "record";
	private final static String Recording_audio = "my.3gp";
	private final static String Recording_img = "myphoto.jpg";
	private final static String Compound_img = "compound.jpg";
	private final static String TextCache_img = "textcache.jpg";
	private final static String SecCache_img = "seccache.jpg";
	private final static String Face_img = "face.jpg";
	
// 	返回录音存放路径
	public static File getRecordingDir(Context context)
	{
		File mediaStorageDir = DiskLruCache.getDiskCacheDir(context,Recording_dir);
		if (!mediaStorageDir.exists())
		{
			// mkdir creates only the last path level, and its result is ignored.
			mediaStorageDir.mkdir();
		}
		return mediaStorageDir;
	}
	// 	返回录音存放路径
	public static String getRecordingFilePath(Context context)
	{
		return getRecordingDir(context).getPath()+File.separator+Recording_audio;
	}
	
	// 	返回绘图文字临时存放路径
	public static String getTextCacheFilePath(Context context)
	{
		return getRecordingDir(context).getPath()+File.separator+TextCache_img;
	}
	
	public static String getSecCacheFilePath(Context context)
	{
		return getRecordingDir(context).getPath()+File.separator+SecCache_img;
	}
	
	public static File getPhotoFile(Context context)
	{
		File path = getRecordingDir(context);
		return new File(path, Recording_img);
	}
	
	public static File getFacePhotoFile(Context context)
	{
		File path = getRecordingDir(context);
		return new File(path, Face_img);
	}
	
	/**
	 * 绘制试图并返回bitmap
	 */ 
	public static Bitmap getViewCacheBitmap(View view,Context context,int width,int height)
	{
		// width and height go straight to measure, so they must be MeasureSpec values, not plain
		// pixels; layout then gives the view its measured size before it is drawn.
		view.measure(width, height);
		view.layout(0, 0, view.getMeasuredWidth(),view.getMeasuredHeight());
		return getViewCacheBitmap(view,context);
	}
	/**
	 * 绘制试图并返回bitmap
	 */ 
	public static Bitmap getViewCacheBitmap(View view,Context context)
	{
		try
		{
			Bitmap bitmap = SYSTools.loadBitmapFromView(view);
			if (bitmap==null) {
				view.setDrawingCacheEnabled(true);
				// The copy is taken while the cache is still enabled, because disabling it
				// releases the cached bitmap.
				bitmap = Bitmap.createBitmap(view.getDrawingCache());
				view.setDrawingCacheEnabled(false);
			}else {
				LogUtil.e("===绘制图片：",bitmap.getHeight()+"="+bitmap.getWidth()+"="+view.getHeight()+"="+view.getWidth());
			}
			if (bitmap==null) return null;
			// Every successful call overwrites the same text-cache file; PNG is lossless, so the
			// quality value 70 has no effect.
			FileOutputStream out = new FileOutputStream(Utils.getTextCacheFilePath(context));
			if (out!=null)
			{
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
					out.flush();
				} finally {
					out.close();
				}
			}
			return bitmap;
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, in capture or in writing, ends here with null, so callers cannot tell the
		// two apart.
		return null;
	}
	
	/**
	 * (高亮的字符串，筛选正则表达式，指定高亮的颜色)
	 * */
	public static final SpannableString getHighLightStr(String target,String pattern,int color) {
		SpannableString ss = new SpannableString(target);
		
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(ss);
		while (m.find()) {
			// A new span is made for each match, because setting the same span object again moves
			// it. For example, "a1b22" with pattern "\\d+" colors [1,2) and [3,5).
			ForegroundColorSpan fcs = new ForegroundColorSpan(color);
			int start=m.start();
			int end=m.end();
			  ss.setSpan(fcs,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}
}
