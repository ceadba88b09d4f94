/*
 * A photo slot for card transfer. Tapping the label opens PicSelectActivity for a large picture,
 * and the chosen bitmap is shown in the icon and kept. isUpload reports whether a photo is
 * present. refreshCon sets the label and can also supply a starting bitmap.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalranix.foryou.PicSelectActivity;
import com.jalranix.foryou.R;

/**
 * 转卡上传照片
 */
public class ZhuankaUploadItem extends BaseView {
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    /**
     * The bitmap last shown. It stays null until refreshCon gets a non-null bitmap or the picker
     * returns one.
     */
    private Bitmap uploadBitmap;

    public ZhuankaUploadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.zhuanka_upload_item;
    }

    @Override
    public void initAfterViews() {

    }

    public void refreshCon(String label, Bitmap bitmap) {
        typeTv.setText(label);
        // A null bitmap leaves both the shown image and uploadBitmap unchanged, so refreshCon
        // cannot clear a photo.
        if (bitmap != null) {
            uploadBitmap = bitmap;
            iconIv.setImageBitmap(bitmap);
            iconIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.type_tv)
    void type_tv() {
        // onSelect shows and stores the picked bitmap, while onCancel leaves the current state
        // untouched.
        PicSelectActivity.selectPic(getContext(), PicSelectActivity.PicType.BigPic, new PicSelectActivity.PicSelectListener() {
            @Override
            public void onSelect(Bitmap bitmap) {
                iconIv.setImageBitmap(bitmap);
                iconIv.setVisibility(View.VISIBLE);
                uploadBitmap = bitmap;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * True once any bitmap has been stored, since nothing here sets uploadBitmap back to null.
     */
    public boolean isUpload() {
        return uploadBitmap != null;
    }
}
