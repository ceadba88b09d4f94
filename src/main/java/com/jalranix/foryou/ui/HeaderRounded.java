/*
 * Shows a circular face image from the header_rounded layout, set either directly from a bitmap or
 * by loading a URL through the bound TransImageView.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;

/**
 * 圆形头像
 */

public class HeaderRounded extends BaseView {
    @BindView(R.id.trans_iv)
    TransImageView transIv;
    @BindView(R.id.face_iv)
    RoundedImageView faceIv;

    public HeaderRounded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAfterViews() {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.header_rounded;
    }

    public void setBitmap(Bitmap fbm) {
        faceIv.setImageBitmap(fbm);
    }

    public void refreshContent(String url) {
        // faceIv is first given the default face, and transIv then receives faceIv and that same
        // default before loading url.
        faceIv.setImageResource(R.drawable.default_face1);
        transIv.setRealImageView(faceIv, R.drawable.default_face1);
        transIv.loadImage(url, FYApplication.IC_RHeader);
    }
}
