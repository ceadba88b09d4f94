/*
 * A list row for one report, filled from either an examination entity (JC) or a lab test entity
 * (JY); the row keeps whichever entity was last passed in. The JC path hides the sample and
 * report-date lines and shows the name and exam time. The JY path fills the name, sample, sampling
 * time and lab time. All dates are formatted through StrFormatUtil.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.StrFormatUtil;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.ReportJCListDT;
import com.jalranix.foryou.data.ReportJYListDT;

/**
 * 报告列表项
 */

public class ReportListItem extends BaseView {

    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.sample_tv)
    TextView sampleTv;
    @BindView(R.id.check_date_tv)
    TextView checkDateTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;
    /**
     * The last entity given to each kind of refresh. A JC refresh leaves jyEntity unchanged, and a
     * JY refresh leaves jcEntity unchanged.
     */
    private ReportJYListDT.ReportJYEntity jyEntity;
    private ReportJCListDT.ReportJCEntity jcEntity;

    public ReportListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.report_list_item;
    }

    @Override
    public void initAfterViews() {
    }


    public void refreshContent(ReportJCListDT.ReportJCEntity reportJCEntity) {
        jcEntity = reportJCEntity;
        // The sample text is still set below, though the line is hidden.
        sampleTv.setVisibility(View.GONE);
        nameTv.setText(reportJCEntity.exam_order_name);
        sampleTv.setText("检查项目: " + reportJCEntity.name);
        reportDateTv.setVisibility(View.GONE);
        checkDateTv.setText("检查时间: " + StrFormatUtil.yyyy_MM_dd3(reportJCEntity.exam_time));
    }


    /**
     * Only text is set here; visibility stays as the layout or an earlier refresh left it.
     */
    public void refreshContent(ReportJYListDT.ReportJYEntity entity) {
        jyEntity = entity;
        nameTv.setText(entity.lab_rep_name);
        sampleTv.setText("样本: " + entity.sample);
        // Raw sampling and lab times are parsed with the pattern yyyyMMddHHmmss before being
        // reformatted.
        checkDateTv.setText("采样时间: " + StrFormatUtil.yyyy_MM_dd(entity.sample_submit_time, "yyyyMMddHHmmss"));
        reportDateTv.setText("检验时间: " + StrFormatUtil.yyyy_MM_dd(entity.lab_time, "yyyyMMddHHmmss"));
    }
}
