package com.selnerel.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.tool.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader extends ImageWorker {
	private static final String TAG = "ImageLoader";
	public static void LOG(String msg) {
		LogUtil.e(TAG, msg);
	}

	public ImageLoader(Context context) {
		super(context);
		init(context);
		setImageCache(new ImageCache(context, HTTP_CACHE_DIR));
	}

	public final static String HTTP_CACHE_DIR = "pics";
	public final static String AssetsTheme = "assets://";
	private void init(Context context) {
		checkConnection(context);
	}

	private void checkConnection(Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// This only shows a Toast and writes a log line. Nothing blocks later loads, which then
		// fail inside processBitmap's catch.
		if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
			Toast.makeText(context, "No network connection found.",
					Toast.LENGTH_LONG).show();
			LOG("checkConnection - no connection found");
		}
	}

	/**
	 * Returns null for an empty url, a null config, or when an exception stops the work before a
	 * bitmap is set. All steps are gathered in processLog and logged once at the end.
	 */
	@Override
	protected Bitmap processBitmap(String url,
								   ImageConfig config) {
		LOG("processBitmap:" + url);
		if (TextUtils.isEmpty(url) || config == null) {
			return null;
		}
		Bitmap bitmap = null;
		ImgUtils.disableConnectionReuseIfNecessary();

		final StringBuilder processLog = new StringBuilder();
		try {
			if (config.needResize()) {
				// 处理图片尺寸
				File file = downloadBitmap(url, processLog);
				if (file != null) {
					Bitmap small = decodeScaleBitmapFromFile(file.toString(), config.getWidth(), config.getHeight(),
							processLog);
					if (small != null) {
						processLog.append(" 缩放后[" + small.getWidth() + "x" + small.getHeight() + "]");
						bitmap = small;
						// The -90 degree turn applies only to landscape results, so a 400x300
						// bitmap becomes 300x400 before the crop.
						if (config.isRotate()
								&& small.getWidth() > small
								.getHeight()) {
							bitmap = rotate(small, -90);
							processLog.append(" 旋转后[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
						}
						// Target size: never wider than the config or the bitmap, keeping the config's aspect ratio
						int cfgWidth = config.getWidth();
						int srcWidth = bitmap.getWidth();
						int ratioWidth = bitmap.getHeight() * config.getWidth() / config.getHeight();
						// With config 200x100 and bitmap 150x120, ratioWidth is 120*200/100 = 240,
						// targetWidth is min(200,150,240) = 150, and targetHeight is 100*150/200 =
						// 75.
						int targetWidth = Math.min(cfgWidth, Math.min(srcWidth, ratioWidth));
						int targetHeight = config.getHeight() * targetWidth / config.getWidth();
						processLog.append(" tgt[w1:" + cfgWidth + " w2:" + srcWidth + " w3:" + ratioWidth
								+ " w:" + targetWidth + " h:" + targetHeight + "]");
						// Without cut, the bitmap keeps its decoded size and the target values are
						// only logged.
						if (config.needCut()) {
							// OPTIONS_RECYCLE_INPUT recycles the input bitmap, so the pre-crop
							// bitmap must not be used afterward.
							bitmap = ThumbnailUtils.extractThumbnail(bitmap, targetWidth, targetHeight,
									ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
						}
						processLog.append(" 裁剪后[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] ");
					} else {
						bitmap = small;
					}
				}
			} else {
				processLog.append("onLine ");
				InputStream in = null;
				HttpURLConnection httpUrl = null;
				// This branch skips the disk cache: assets are read straight from the app's
				// assets, and network images through a buffered HttpURLConnection.
				if (isAssetFile(url)) {
					in = mContext.getAssets().open(url.replace(AssetsTheme, ""));
				} else {
					httpUrl = (HttpURLConnection) new URL(
							url).openConnection();
					in = new BufferedInputStream(httpUrl.getInputStream(),
							8192);
				}
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					if (httpUrl != null) {
						httpUrl.disconnect();
					}
					in.close();
				}
				// If decodeStream returned null, this call throws and the catch reports the load
				// as failed.
				processLog.append(" src w[" + bitmap.getWidth()
						+ "] h[" + bitmap.getHeight() + "] ");
			}
			// Appends the url's last ten characters. A shorter url throws here, but bitmap is
			// already set and is still returned.
			processLog.append(url.substring(url.length() - 10));
		} catch (final Exception e) {
			LogUtil.exc(e);
			processLog.append(" loading failed:" + e.toString());
		}

		LOG(processLog.toString());
		return bitmap;
	}

	private boolean isAssetFile(String url) {
		return !TextUtils.isEmpty(url) && url.startsWith(AssetsTheme);
	}

	/**
	 * Returns the cache file for the url, filling it from assets or the network when the image
	 * cache does not already hold it. Returns null when an IOException stops the copy.
	 */
	public File downloadBitmap(String urlString,StringBuilder log) {
		// 构建图片缓存路径
		File cacheDir = new File(mImageCache.createFilePath(urlString));
		// 是否已缓存
		if (mImageCache.containsImgFile(urlString)) {
			log.append("readFromCache ");
			return cacheDir;
		}

		if (isAssetFile(urlString)) {
			// 从assetfloder下读取
			InputStream in = null;
			BufferedOutputStream out = null;
			try {
				log.append("onLine&Cache ");
				in = mContext.getAssets().open(urlString.replace(AssetsTheme, ""));
				out = new BufferedOutputStream(new FileOutputStream(cacheDir), 8192);
				int b;
				while ((b = in.read()) != -1) {
					out.write(b);
				}
				mImageCache.containsImgFile(urlString);
				return cacheDir;
			} catch (final IOException e) {
				LogUtil.exc(e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (final IOException e) {
						LogUtil.exc(e);
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (final IOException e) {
						LogUtil.exc(e);
						log.append("loading failed ");
					}
				}
			}
			return null;
		}

		// 网络图片
		HttpURLConnection urlConnection = null;
		BufferedOutputStream out = null;

		try {
			log.append("onLine&Cache ");
			final URL url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			InputStream in = new BufferedInputStream(
					urlConnection.getInputStream(), 8192);
			out = new BufferedOutputStream(new FileOutputStream(cacheDir),
					8192);

			int b;
			while ((b = in.read()) != -1) {
				out.write(b);
			}
			mImageCache.containsImgFile(urlString);
			return cacheDir;
		} catch (final IOException e) {
			LogUtil.exc(e);
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}

			if (out != null) {
				try {
					out.close();
				} catch (final IOException e) {
					LogUtil.exc(e);
					log.append("loading failed ");
				}
			}
		}
		return null;
	}

	/**
	 * Rotates about the centre. When a new bitmap is produced the original is recycled, so callers
	 * must use only the returned one. A degree of 0, a null input or running out of memory return
	 * the input unchanged.
	 */
	public static Bitmap rotate(Bitmap bitmap, int degree) {
		if (degree != 0 && bitmap != null) {
			Matrix m = new Matrix();
			m.setRotate(degree, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
			try {
				Bitmap rotate = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
				if (bitmap != rotate) {
					bitmap.recycle();
					bitmap = rotate;
				}
			} catch (OutOfMemoryError ex) {
				ex.printStackTrace();
			}
		}
		return bitmap;
	}

	private Bitmap decodeScaleBitmapFromFile(String imgPath, int destWidth,
											 int destHeight,StringBuilder log) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, options);
		// Uses the smaller of the two shrink ratios, so the side nearest its target decides the
		// sample size.
		float scale = Math.min(options.outWidth/ (float) destWidth,
				options.outHeight / (float) destHeight);
		if (null != log) {
			log.append("文件信息[" + options.outWidth + "x" + options.outHeight + "]*" + scale);
		}
		// A 1000x800 file for 200x200 gives min(5, 4) = 4, so inSampleSize 4 decodes about
		// 250x200. Ratios up to 1.5 decode at full size.
		if (scale <= 1.5F) {
			scale = 1.0F;
		} else {
			scale = Math.round(scale);
		}
		options.inSampleSize = Math.round(scale);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imgPath, options);
	}
}
