/*
 * Shows one examination report entry that is passed through the launching Intent. startActivity
 * stores the entity as an extra, onCreate reads it back and binds the views, and initAfterViews
 * titles the toolbar and calls refreshPage. refreshPage fills five labelled list rows and two text
 * views from the entry and hides rows five to seven.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tool.utils.StrFormatUtil;
import com.ui.BaseListItem;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ReportJCListDT;

public class ReportDetailBCActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.report_item1)
    BaseListItem reportItem1;
    @BindView(R.id.report_item2)
    BaseListItem reportItem2;
    @BindView(R.id.report_item3)
    BaseListItem reportItem3;
    @BindView(R.id.report_item4)
    BaseListItem reportItem4;
    @BindView(R.id.report_item5)
    BaseListItem reportItem5;
    @BindView(R.id.report_item6)
    BaseListItem reportItem6;
    @BindView(R.id.report_item7)
    BaseListItem reportItem7;
    @BindView(R.id.report_item8)
    BaseListItem reportItem8;
    @BindView(R.id.user_lab_tv)
    TextView userLabTv;
    @BindView(R.id.con_tv)
    TextView conTv;
    @BindView(R.id.result_lab)
    TextView resultLab;
    @BindView(R.id.result_tv)
    TextView resultTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Entry read in onCreate. It may be null, and both initAfterViews and refreshPage allow for
     * that.
     */
    private ReportJCListDT.ReportJCEntity reportJCEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportJCEntity = BaseDT.readObjFromIntent(getIntent(), ReportJCListDT.ReportJCEntity.class);
        setContentView(R.layout.activity_report_detail_bc);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        // Without an entry, the toolbar shows a fixed default title instead of exam_order_name.
        String txt = reportJCEntity == null ? "检查报告" : reportJCEntity.exam_order_name;
        setCommonToolbar(toolbar, txt);
        refreshPage();
    }

    public static void startActivity(Context ctx, ReportJCListDT.ReportJCEntity entity) {
        Intent intent = new Intent(ctx, ReportDetailBCActivity.class);
        BaseDT.addToIntentExtr(intent, entity);
        ctx.startActivity(intent);
    }

    public void refreshPage() {
        if (reportJCEntity == null) return;

        reportItem1.setContent("就诊卡号", reportJCEntity.ipid);
        reportItem2.setContent("姓名", reportJCEntity.username);
        reportItem3.setContent("申请科室", reportJCEntity.applier_dept);
        reportItem4.setContent("申请医生", reportJCEntity.applier);
        // The eighth row carries the exam time, formatted by StrFormatUtil, while rows five to
        // seven get no content.
        reportItem8.setContent("检查时间", StrFormatUtil.yyyy_MM_dd3(reportJCEntity.exam_time));

        conTv.setText(reportJCEntity.findings);
        resultTv.setText(reportJCEntity.result);

        // Rows five to seven are hidden on each refresh, so only rows 1 to 4 and 8 appear. With a
        // null entry, the early return leaves them as the layout defines them.
        reportItem5.setVisibility(View.GONE);
        reportItem6.setVisibility(View.GONE);
        reportItem7.setVisibility(View.GONE);
    }

}
