/*
 * Shows one lab report entry that is passed in through the launching Intent. startActivity
 * serialises the entity into the Intent, onCreate reads it back and binds the views, and
 * initAfterViews sets the toolbar title and calls refreshPage. refreshPage writes the patient and
 * sample fields into fixed text views. It then rebuilds the moreWaitingLl container from the
 * entry's two item lists, each drawn as a header row followed by data rows with alternating
 * background colours.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tool.utils.DConst;
import com.tool.utils.StrFormatUtil;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ReportJYListDT;
import com.jalranix.foryou.ui.OneDayCostItem;
import com.jalranix.foryou.ui.ReportDetailItem;

public class ReportDetailActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.info1_ll)
    LinearLayout info1Ll;
    @BindView(R.id.check_date_tv)
    TextView checkDateTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.info2_ll)
    LinearLayout info2Ll;
    @BindView(R.id.report_doc_tv)
    TextView reportDocTv;
    @BindView(R.id.review_doc_tv)
    TextView reviewDocTv;
    @BindView(R.id.info3_ll)
    LinearLayout info3Ll;
    @BindView(R.id.more_waiting_ll)
    LinearLayout moreWaitingLl;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.declare_tv)
    TextView declareTv;

    /**
     * Report entry read from the Intent in onCreate. If it is null, refreshPage does nothing.
     */
    private ReportJYListDT.ReportJYEntity jyEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry is read first, then the layout is inflated and ButterKnife fills the @BindView
        // fields from it.
        jyEntity = BaseDT.readObjFromIntent(getIntent(), ReportJYListDT.ReportJYEntity.class);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, jyEntity.lab_rep_name);
        refreshPage();
    }

    /**
     * Launches this screen for entity. The entity travels as an Intent extra via BaseDT and is
     * read back with readObjFromIntent in onCreate, so both sides must use the same class.
     */
    public static void startActivity(Context ctx, ReportJYListDT.ReportJYEntity entity) {
        Intent intent = new Intent(ctx, ReportDetailActivity.class);
        BaseDT.addToIntentExtr(intent, entity);
        ctx.startActivity(intent);
    }

    public void refreshPage() {
        if (jyEntity == null) return;

        nameTv.setText("姓名: " + jyEntity.username);
        noTv.setText("就诊卡号: " + jyEntity.ipid);
        checkDateTv.setText("采样时间: " + StrFormatUtil.yyyy_MM_dd3(jyEntity.sample_submit_time));
        reportDateTv.setText("科室: " + jyEntity.applier_dept);

        reportDocTv.setText("送检医生: " + jyEntity.sample_submiter_name);
        // lab_time is parsed with the pattern yyyyMMddHHmmss, a fourteen-digit stamp, and then
        // reformatted. sample_submit_time above goes through a different formatter.
        reviewDocTv.setText("检验日期: " + StrFormatUtil.yyyy_MM_dd_HH_mm(jyEntity.lab_time, "yyyyMMddHHmmss"));

        declareTv.setText(jyEntity.remark);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // white and grey50 alternate on data rows, and grey200 colours each header row.
        int white = getResources().getColor(R.color.white);
        int grey = getResources().getColor(R.color.grey50);
        int tit = getResources().getColor(R.color.grey200);


        // Clearing first means a second call to refreshPage rebuilds the rows instead of appending
        // a second copy.
        moreWaitingLl.removeAllViews();

        //显示检查项目
        if (jyEntity.itemList != null && jyEntity.itemList.size() > 0) {
            OneDayCostItem showItem = new OneDayCostItem(getActivity(), null);
            showItem.refreshContent("检查项目", "结果", "参考值", "单位", tit);
            moreWaitingLl.addView(showItem, llp);

            for (int i = 0; i < jyEntity.itemList.size(); i++) {
                showItem = new OneDayCostItem(getActivity(), null);
                // Even indices get white and odd ones grey, so rows 0, 1 and 2 come out white,
                // grey and white.
                showItem.refreshContent(jyEntity.itemList.get(i), i % 2 == 0 ? white : grey);
                moreWaitingLl.addView(showItem, llp);
            }

            // scrollLl is made visible only when a list has rows. If both lists are empty or null,
            // it keeps whatever visibility the layout gave it.
            scrollLl.setVisibility(View.VISIBLE);
        }

        //显示检验项目
        if (jyEntity.itemList2 != null && jyEntity.itemList2.size() > 0) {
            //有两组的时候加一段空白
            if (jyEntity.itemList != null && jyEntity.itemList.size() > 0) {
                // The white spacer takes its height from the base_h_small_h dimension. It
                // separates the two groups and is added only when the first group was drawn.
                View div = new View(getActivity());
                div.setBackgroundResource(R.color.white);
                LinearLayout.LayoutParams divllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DConst.getDimenPx(getActivity(), R.dimen.base_h_small_h));
                moreWaitingLl.addView(div, divllp);
            }

            View div2 = new View(getActivity());
            div2.setBackgroundResource(R.color.div_d);
            // A one-pixel line in div_d colour sits directly above the second group's header.
            LinearLayout.LayoutParams div2p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            moreWaitingLl.addView(div2, div2p);

            // This header row gets only the grey200 background. refreshContent is not called on
            // it, so its text comes from ReportDetailItem itself.
            ReportDetailItem showItem = new ReportDetailItem(getActivity(), null);
            showItem.setBgCol(tit);
            moreWaitingLl.addView(showItem, llp);

            for (int i = 0; i < jyEntity.itemList2.size(); i++) {
                showItem = new ReportDetailItem(getActivity(), null);
                showItem.refreshContent(jyEntity.itemList2.get(i), i % 2 == 0 ? white : grey);
                moreWaitingLl.addView(showItem, llp);
            }

            scrollLl.setVisibility(View.VISIBLE);
        }


    }
}
