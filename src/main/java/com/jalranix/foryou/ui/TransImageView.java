/*
 * An ImageView that serves as the load target for FYApplication.loadBitmap but passes loaded
 * bitmaps on to another ImageView set through setRealImageView. loadImage shows defaultResId on
 * the real view when the URL is empty. Otherwise it starts a load whose listener also shows
 * defaultResId when the loader reports flag 100; with no default id, the load runs without a
 * listener. When a default id is set, setRealImageView must run before loadImage, since those
 * paths use realImageView without a null check.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selnerel.loader.ImageConfig;
import com.selnerel.loader.ImageWorker;
import com.jalranix.foryou.FYApplication;

/**
 * 将加载到的图片转交给真实的ImageView显示
 */
public class TransImageView extends ImageView {

    /**
     * Receiver of the forwarded bitmaps; while it is null, bitmaps delivered here are dropped.
     */
    private ImageView realImageView;
    /**
     * 0 means no placeholder: an empty URL leaves the real view unchanged, and loads run without a
     * listener.
     */
    private int defaultResId = 0;

    public TransImageView(Context context) {
        super(context);
    }

    public TransImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        if (realImageView != null) {
            realImageView.setImageBitmap(bm);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Drawables, unlike bitmaps, are shown on this view itself.
        super.setImageDrawable(drawable);
    }

    public void setRealImageView(ImageView realImageView, int defaultResId) {
        this.realImageView = realImageView;
        this.defaultResId = defaultResId;
    }

    public void loadImage(String url, ImageConfig cfg) {
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                realImageView.setImageResource(defaultResId);
            }
        } else {
            if (defaultResId != 0) {
                FYApplication.loadBitmap(url, this, new ImageWorker.ImgLoadListener() {
                    @Override
                    public void progress(int in_progress) {

                    }

                    @Override
                    public void finished(Bitmap bitmap, final int flag) {
                        // Flag 100 puts the default image on the real view; other flags leave the
                        // real view to whatever bitmap is passed on to it.
                        if (flag == 100) {
                            realImageView.setImageResource(defaultResId);
                        }
                    }

                    @Override
                    public void canceled() {

                    }
                }, 3, cfg);
            } else {
                FYApplication.loadBitmap(url, this, null, 3, cfg);
            }
        }
    }

}
