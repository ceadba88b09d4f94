/*
 * Lets the user pick a cropped photo and then confirm it. Tapping the photo view opens
 * PicSelectActivity in BigPic_Clip mode. Its onSelect callback shows the bitmap and keeps it in
 * uploadBitmap, which the upload button checks. With a bitmap stored, that button shows an info
 * box and closes the activity; without one it shows a prompt and leaves the screen open.
 */
package com.jalranix.foryou;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.SYSTools;

public class ZhuankaModifyActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.notify_tv)
    TextView notifyTv;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.upload_tv)
    TextView uploadTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Null until a picture is selected; cancelling the picker keeps any earlier choice, because
     * onCancel does nothing.
     */
    private Bitmap uploadBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanka_modify);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "我要纠错");
        refreshPage();
    }

    public void refreshPage() {

    }

    @OnClick(R.id.upload_tv)
    void upload_tv() {
        // Only a null check decides between the two outcomes; the bitmap's contents are not
        // inspected.
        if (uploadBitmap != null) {
            SYSTools.showInfoBox("图片上传成功!", getActivity());
            finish();
        } else {
            SYSTools.showInfoBox("请先选择图片!", getActivity());
        }
    }

    @OnClick(R.id.photo_iv)
    void photo_iv() {
        // The preview and uploadBitmap are updated in the same callback, so the upload check
        // always matches the picture on screen.
        PicSelectActivity.selectPic(getActivity(), PicSelectActivity.PicType.BigPic_Clip, new PicSelectActivity.PicSelectListener() {
            @Override
            public void onSelect(Bitmap photo) {
                photoIv.setImageBitmap(photo);
                uploadBitmap = photo;
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
