/*
 * Step 2 of the card-transfer application. It takes step 1's fields from the intent, links nine
 * picture slots into two chains, and on submit uploads the chosen pictures one after another.
 * uploadNext starts one upload and returns. The slot's onUploaded callback calls uploadNext again,
 * and once no chosen picture is left unuploaded, it posts all fields and picture URLs in a single
 * request. On success the activity finishes with RESULT_OK, which step 1 passes back to its own
 * caller.
 */
package com.jalranix.foryou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.PostFileEntity;
import com.jalranix.foryou.ui.UploadImage;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.HashMap;

/**
 * 转卡申请，第二步：上传孕妇保健手册(7张)及身份证正反面照片. Submitting uploads each picture in
 * turn, then sends step 1's fields with the uploaded pictures' ids (ZhuanKaApply).
 */
public class ZhuankaStep2Activity extends RootActivity implements UploadImage.OnUploadImageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.base_info_tv)
    TextView baseInfoTv;
    @BindView(R.id.upload1)
    UploadImage upload1;
    @BindView(R.id.upload2)
    UploadImage upload2;
    @BindView(R.id.upload3)
    UploadImage upload3;
    @BindView(R.id.upload4)
    UploadImage upload4;
    @BindView(R.id.upload5)
    UploadImage upload5;
    @BindView(R.id.upload6)
    UploadImage upload6;
    @BindView(R.id.upload7)
    UploadImage upload7;
    @BindView(R.id.days_tit_tv)
    TextView daysTitTv;
    @BindView(R.id.id_upload1)
    UploadImage idUpload1;
    @BindView(R.id.id_upload2)
    UploadImage idUpload2;
    @BindView(R.id.zhuanka_tv)
    TextView zhuankaTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.upload_line2_ll)
    LinearLayout uploadLine2Ll;
    @BindView(R.id.upload_line3_ll)
    LinearLayout uploadLine3Ll;

    /**
     * Filled in onCreate from the "params" extra; the caller must supply it through getIntent, or
     * submitting has no step 1 fields to merge.
     */
    private HashMap<String, String> step1Params;
    /**
     * bookimgurl1..7 then idimgurl1..2, the order of ZKDetailEntity.getUploadPics.
     */
    private UploadImage[] slots;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView; the cast is unchecked because the extra comes back only as
        // Serializable.
        step1Params = (HashMap<String, String>) getIntent().getSerializableExtra("params");
        setContentView(R.layout.activity_zhuanka_step2);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "上传资料");
        rightTv.setVisibility(View.GONE);
        slots = new UploadImage[]{upload1, upload2, upload3, upload4, upload5, upload6, upload7, idUpload1, idUpload2};
        for (int i = 0; i < slots.length; i++) {
            slots[i].setFatherListener(this);
            // Two chains: the handbook pages, then the two sides of the ID card.
            if (i != 6 && i != 8) {
                slots[i].setNextPhoto(slots[i + 1]);
                slots[i + 1].setPrePhoto(slots[i]);
            }
        }
        // Only the seven handbook slots get an empty caption; the two ID slots get their own
        // captions below.
        for (int i = 0; i < 7; i++) {
            slots[i].refreshContent(PostFileEntity.Source_ZK, "");
        }
        idUpload1.refreshContent(PostFileEntity.Source_ZK, "身份证正面");
        idUpload2.refreshContent(PostFileEntity.Source_ZK, "身份证反面");
    }

    /**
     * The map is stored as a Serializable extra, which is why onCreate must cast it back.
     */
    public static Intent getIntent(Activity context, HashMap<String, String> step1Params) {
        Intent intent = new Intent(context, ZhuankaStep2Activity.class);
        intent.putExtra("params", step1Params);
        return intent;
    }

    @OnClick(R.id.zhuanka_tv)
    void zhuanka_tv() {
        // Of the seven handbook slots only the first is required; the others may stay empty.
        if (upload1.isEmptyPic()) {
            SYSTools.showInfoBox("请上传孕妇保健手册照片", getActivity());
            return;
        }
        if (idUpload1.isEmptyPic() || idUpload2.isEmptyPic()) {
            SYSTools.showInfoBox("请上传身份证正反面照片", getActivity());
            return;
        }
        // Starts the chain; from here each finished upload triggers the next one through
        // onUploaded.
        uploadNext();
    }

    /**
     * Uploads the first picture not yet uploaded; when none is left, submits the application.
     */
    private void uploadNext() {
        // A slot is pending when it has a picture but no uploaded URL yet. For example, with
        // pictures in upload1, upload2 and both ID slots, four uploads run one by one before the
        // request is sent.
        for (UploadImage slot : slots) {
            if (!slot.isEmptyPic() && TextUtils.isEmpty(slot.getUploadedPicUrl())) {
                slot.uploadFace();
                return;
            }
        }
        // Step 1's fields are added after the user and hospital ids, so on a shared key the step 1
        // value wins.
        HashMap<String, String> params = APIManager.getUidAndHospitalMap(getActivity());
        params.putAll(step1Params);
        for (int i = 0; i < 7; i++) {
            // Keys run bookimgurl1 to bookimgurl7; a slot without a picture sends whatever
            // getUploadedPicUrl returns for it.
            params.put("bookimgurl" + (i + 1), slots[i].getUploadedPicUrl());
        }
        params.put("idimgurl1", idUpload1.getUploadedPicUrl());
        params.put("idimgurl2", idUpload2.getUploadedPicUrl());
        new PageLoader(getActivity(), APIType.ZhuanKaApply, params, BaseDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int code, BaseDT dt) {
                // Only a response that passes checkRespError counts as success; otherwise the user
                // stays on this page.
                if (PageLoader.checkRespError(code, dt, getActivity())) {
                    SYSTools.showInfoBox("转卡申请已提交，请等待审核", getActivity());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }).startLoad();
    }

    @Override
    public void onSelect(UploadImage view, Bitmap bitmap) {
    }

    @Override
    public void onDelete(UploadImage view) {
    }

    /**
     * Continues the chain with the next pending slot, or sends the request once none is left.
     */
    @Override
    public void onUploaded(UploadImage view) {
        uploadNext();
    }

    /**
     * Nothing continues the chain after a failure; tapping submit again restarts from the first
     * slot still pending, so finished uploads are not repeated.
     */
    @Override
    public void onFailed(UploadImage view) {
    }
}
