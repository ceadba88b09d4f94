/*
 * Shows the detail page of a card-transfer review that has succeeded. onCreate reads a ZKDetailDT
 * from the launching Intent and binds the views. initAfterViews sets up the toolbar and calls
 * refreshPage, which picks one of three success variants and fills the header, body text and
 * shared info rows from zkDetailDT.entity. The static startActivity packs the data into the Intent
 * that onCreate later reads. Tapping the picture opens it in ImagesViewActivity.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnerel.loader.ImageWorker;
import com.ui.BaseListItem;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ZKDetailDT;

import java.util.ArrayList;

//转卡审核，审核成功
public class ZhuankaResultSuccessActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notify_con_tv)
    TextView notifyConTv;
    @BindView(R.id.info_date_bli)
    BaseListItem infoDateBli;
    @BindView(R.id.info_time_bli)
    BaseListItem infoTimeBli;
    @BindView(R.id.info_card_no_bli)
    BaseListItem infoCardNoBli;
    @BindView(R.id.info_sn_no_bli)
    BaseListItem infoSnNoBli;
    @BindView(R.id.info_dpt_bli)
    BaseListItem infoDptBli;
    @BindView(R.id.info_hs_bli)
    BaseListItem infoHsBli;
    @BindView(R.id.info_verify_bli)
    BaseListItem infoVerifyBli;
    @BindView(R.id.info_remark)
    BaseListItem infoRemark;
    @BindView(R.id.con_tv)
    TextView conTv;
    @BindView(R.id.lc_pic_iv)
    ImageView lcPicIv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Detail data read from the Intent in onCreate; every refresh and the picture click read its
     * entity, so it stays null if the Intent carried none.
     */
    private ZKDetailDT zkDetailDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView and binding, so the data is ready before any view refresh;
        // startActivity writes it with BaseDT.addToIntentExtr.
        zkDetailDT = BaseDT.readObjFromIntent(getIntent(), ZKDetailDT.class);
        setContentView(R.layout.activity_zk_view_success);
        // Binding must follow setContentView, since it looks the annotated views up in the
        // inflated layout that refreshPage then fills.
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "审核详情");
        // The right-hand toolbar text is not used on this page, so it is hidden.
        rightTv.setVisibility(View.GONE);
        refreshPage();
    }

    public void refreshPage() {
        // Without detail data nothing is filled in, and the views keep what the layout gives them.
        if (zkDetailDT == null || zkDetailDT.entity == null) return;
        // The checks are tried in order and only the first matching state is drawn; if the entity
        // is in none of the three success states, no text or info row is set.
        if (zkDetailDT.entity.isSuccessGL()) {//关联成功
            refreshSuccessGL();
        } else if (zkDetailDT.entity.isSuccessKF()) {//开放成功
            refreshSuccessKF();
        } else if (zkDetailDT.entity.isSuccessBKF()) {//半开放成功
            refreshSuccessBKF();
        }
    }

    /**
     * 关联 成功
     * @return
     */
    private boolean refreshSuccessGL() {
        // The guard repeats the caller's check, so a call for a non-matching state leaves the page
        // untouched and returns false.
        if (!zkDetailDT.entity.isSuccessGL()) return false;
        // Both texts come from ZKDetailDT as HTML and are rendered with Html.fromHtml, so markup
        // in them is styled rather than shown as text.
        notifyConTv.setText(Html.fromHtml(zkDetailDT.getTitTipInfo()));
        conTv.setText(Html.fromHtml(zkDetailDT.getConTipInfo(getActivity())));
        refreshCommonFiled();
        return true;
    }

    /**
     * 开放 成功
     * @return
     */
    private boolean refreshSuccessKF() {
        if (!zkDetailDT.entity.isSuccessKF()) return false;
        notifyConTv.setText(Html.fromHtml(zkDetailDT.getTitTipInfo()));
        conTv.setText(Html.fromHtml(zkDetailDT.getConTipInfo(getActivity())));
        refreshCommonFiled();
        return true;
    }

    /**
     * 半开放 成功
     * @return
     */
    private boolean refreshSuccessBKF() {
        if (!zkDetailDT.entity.isSuccessBKF()) return false;
        notifyConTv.setText(Html.fromHtml(zkDetailDT.getTitTipInfo()));
        conTv.setText(Html.fromHtml(zkDetailDT.getConTipInfo(getActivity())));
        refreshCommonFiled();
        return true;
    }

    /**
     * Fills the info rows shared by all three success variants, each passing -1 to setIcon20dp
     * with its divider hidden, then loads the picture.
     */
    private void refreshCommonFiled() {
        infoDateBli.setContent("转卡日期", zkDetailDT.entity.appdate).setIcon20dp(-1).divGone();
        infoTimeBli.setContent("转卡时间", zkDetailDT.entity.getApptime()).setIcon20dp(-1).divGone();
        infoCardNoBli.setContent("预约卡号", zkDetailDT.entity.appcardno).setIcon20dp(-1).divGone();
        infoSnNoBli.setContent("转卡序号", zkDetailDT.entity.appnumber + "").setIcon20dp(-1).divGone();
        infoDptBli.setContent("建卡诊室", zkDetailDT.entity.approom).setIcon20dp(-1).divGone();
        infoHsBli.setContent("诊室护士", zkDetailDT.entity.appdoctor).setIcon20dp(-1).divGone();
        // The verification code row is the only one given two text colours from resources,
        // secondary and red.
        infoVerifyBli.setContent("验证码", zkDetailDT.entity.appverifycode).setIcon20dp(-1).setTextCol(getResources().getColor(R.color.text_secondary), getResources().getColor(R.color.red_primary)).divGone();
        // The remark row is shown only when checkremark has text; otherwise GONE removes it from
        // the layout.
        if (TextUtils.isEmpty(zkDetailDT.entity.checkremark)) {
            infoRemark.setVisibility(View.GONE);
        } else {
            infoRemark.setVisibility(View.VISIBLE);
            infoRemark.setContent("备注", zkDetailDT.entity.checkremark).setIcon20dp(-1).divGone();
        }
        FYApplication.loadBitmap(zkDetailDT.entity.imgurl, lcPicIv, new ImageWorker.ImgLoadListener() {

            @Override
            public void progress(int totalSize) {}

            @Override
            public void finished(Bitmap b, int id) {
                // A null bitmap leaves the layout height as the layout file sets it.
                if(b != null){
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lcPicIv.getLayoutParams();
                    // Scales the height to keep the bitmap's aspect ratio at the view's current
                    // width, in integer math: a 1080 px wide view and an 800 x 600 bitmap give
                    // 1080 * 600 / 800 = 810 px.
                    lp.height = lcPicIv.getWidth() * b.getHeight() / b.getWidth();
                    lcPicIv.setLayoutParams(lp);
                }
            }

            @Override
            public void canceled() {}
        }, 1);
    }

    public static void startActivity(Context act, ZKDetailDT dt) {
        Intent it = new Intent(act, ZhuankaResultSuccessActivity.class);
        BaseDT.addToIntentExtr(it, dt);
        act.startActivity(it);
    }

    @OnClick(R.id.lc_pic_iv)
    public void onViewClicked() {
        // The viewer takes a list, so the single picture URL is wrapped in a one-element list and
        // opened at index 0.
        ArrayList<String> pics = new ArrayList<>();
        pics.add(zkDetailDT.entity.imgurl);
        ImagesViewActivity.startImagesViewActivity(getActivity(), pics, 0);
    }
}
