/*
 * Loads images on three daemon pool threads and shows them in ImageViews on the main thread.
 * loadImage tries the memory cache first. On a miss it records the view's newest key in mRequests,
 * runs the subclass's processBitmap in the background, caches any non-null result and posts it
 * back. deliver then sets the bitmap or the failure image and tells the listener. mRequests is
 * checked before loading and again before display, so a view that has since asked for another
 * image drops the older result. setExitTasksEarly makes pending tasks report canceled.
 */
package com.selnerel.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images off the main thread through processBitmap and shows them in an ImageView, with a
 * memory cache in front. A view asked for a newer image cancels its older request.
 */
public abstract class ImageWorker {
	private static final int FINISH_OK = 0;
	private static final int FINISH_FAILED = 100;
	/**
	 * One pool shared by all instances; daemon threads do not keep the process from exiting.
	 */
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ImageWorker");
			t.setDaemon(true);
			return t;
		}
	});

	protected Context mContext;
	protected ImageCache mImageCache;
	private int mLoadingImage, mFailedImage;
	private boolean mFadeInBitmap = true;
	private boolean mExitTasksEarly = false;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Weak keys let discarded views be collected. It is synchronized because the main thread
	 * writes it and pool threads read it.
	 */
	private final Map<ImageView, String> mRequests = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	protected ImageWorker(Context context) {
		mContext = context;
	}

	protected abstract Bitmap processBitmap(String url, ImageConfig cfg);

	/**
	 * loadType is accepted for the callers' sake; every type loads the same way. A null config
	 * loads the picture at its own size.
	 */
	public void loadImage(final String url, final ImageView imageView, final ImgLoadListener listener,
						  int loadType, ImageConfig config) {
		final ImageConfig cfg = config == null ? ImageConfig.getDefCfg() : config;
		if (TextUtils.isEmpty(url)) {
			// Removing the entry makes any pending load for this view report canceled instead of
			// overwriting what is shown now.
			mRequests.remove(imageView);
			deliver(imageView, null, listener);
			return;
		}
		final String key = cfg.getImgUrlKey(url);
		// On a hit the bitmap is shown at once, on the calling thread, with no loading image.
		Bitmap cached = mImageCache == null ? null : mImageCache.getBitmapFromMem(key);
		if (cached != null) {
			mRequests.remove(imageView);
			deliver(imageView, cached, listener);
			return;
		}
		// put replaces the view's previous key, and that replacement is what cancels its older
		// request.
		mRequests.put(imageView, key);
		if (mLoadingImage != 0) {
			imageView.setImageResource(mLoadingImage);
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				// Skips processBitmap when the view already wants another key; the posted check
				// below then reports canceled.
				final Bitmap bitmap = mExitTasksEarly || !key.equals(mRequests.get(imageView)) ? null : load(url, key, cfg);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Checked again on the main thread, since the view may have been given a
						// new URL while the bitmap loaded.
						if (mExitTasksEarly || !key.equals(mRequests.get(imageView))) {
							if (listener != null) listener.canceled();
							return;
						}
						mRequests.remove(imageView);
						deliver(imageView, bitmap, listener);
					}
				});
			}
		});
	}

	/**
	 * Loads the picture at its own size with no view; the listener gets it on the main thread.
	 */
	public void downLoadImage(final String url, final ImgLoadListener listener) {
		final ImageConfig cfg = ImageConfig.getDefCfg();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				// No cancellation here: the result is always delivered, and an empty URL yields
				// finished(null, FINISH_FAILED).
				final Bitmap bitmap = TextUtils.isEmpty(url) ? null : load(url, cfg.getImgUrlKey(url), cfg);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						deliver(null, bitmap, listener);
					}
				});
			}
		});
	}

	private Bitmap load(String url, String key, ImageConfig cfg) {
		// Runs on a pool thread; only the memory cache is filled.
		Bitmap bitmap = processBitmap(url, cfg);
		if (bitmap != null && mImageCache != null) {
			mImageCache.addBitmapToMem(key, bitmap);
		}
		return bitmap;
	}

	private void deliver(ImageView imageView, Bitmap bitmap, ImgLoadListener listener) {
		if (imageView != null) {
			if (bitmap == null) {
				// A null bitmap counts as failure; with no failed image set, the view keeps the
				// loading image.
				if (mFailedImage != 0) imageView.setImageResource(mFailedImage);
			} else if (mFadeInBitmap) {
				// Fades from transparent to the bitmap over 200 ms.
				TransitionDrawable td = new TransitionDrawable(new Drawable[]{
						new ColorDrawable(Color.TRANSPARENT), new BitmapDrawable(mContext.getResources(), bitmap)});
				imageView.setImageDrawable(td);
				td.startTransition(200);
			} else {
				imageView.setImageBitmap(bitmap);
			}
		}
		if (listener != null) {
			// The flag is FINISH_OK (0) for a bitmap and FINISH_FAILED (100) for null.
			listener.finished(bitmap, bitmap == null ? FINISH_FAILED : FINISH_OK);
		}
	}

	public void setImageCache(ImageCache imageCache) {
		mImageCache = imageCache;
	}

	public ImageCache getImageCache() {
		return mImageCache;
	}

	public void setLoadingImage(int resId) {
		mLoadingImage = resId;
	}

	public void setFailedImage(int resId) {
		mFailedImage = resId;
	}

	public void setImageFadeIn(boolean fadeIn) {
		mFadeInBitmap = fadeIn;
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
		mExitTasksEarly = exitTasksEarly;
	}

	public interface ImgLoadListener {
		void progress(int progress);

		void finished(Bitmap bitmap, int flag);

		void canceled();
	}
}
