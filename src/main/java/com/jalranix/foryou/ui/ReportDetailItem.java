/*
 * A seven-column row for a bacteria-check result. refreshCon writes seven strings into the columns
 * in order, and setBgCol sets the background; both return this so calls can be chained.
 * refreshContent maps an Item2Entity onto the columns as name, kb, result, sensitivity, use
 * method, blood concentration and urine concentration.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.ReportJYListDT;

/**
 * 报告详单项
 */

public class ReportDetailItem extends BaseView {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;
    @BindView(R.id.lab1_tv)
    TextView lab1Tv;
    @BindView(R.id.lab2_tv)
    TextView lab2Tv;
    @BindView(R.id.lab3_tv)
    TextView lab3Tv;
    @BindView(R.id.lab4_tv)
    TextView lab4Tv;
    @BindView(R.id.lab5_tv)
    TextView lab5Tv;
    @BindView(R.id.lab6_tv)
    TextView lab6Tv;
    @BindView(R.id.lab7_tv)
    TextView lab7Tv;

    public ReportDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.report_detail_item;
    }

    @Override
    public void initAfterViews() {

    }

    public ReportDetailItem setBgCol(int color) {
        setBackgroundColor(color);
        return this;
    }

    /**
     * Column order is fixed: name1 goes to lab1Tv and name7 to lab7Tv. A column change means
     * changing the layout, the binding and this method together.
     */
    public ReportDetailItem refreshCon(String name1, String name2, String name3, String name4, String name5, String name6, String name7) {
        lab1Tv.setText(name1);
        lab2Tv.setText(name2);
        lab3Tv.setText(name3);
        lab4Tv.setText(name4);
        lab5Tv.setText(name5);
        lab6Tv.setText(name6);
        lab7Tv.setText(name7);
        return this;
    }

    /**
     * Sets the background first, then the seven columns through the chained helpers.
     */
    public void refreshContent(ReportJYListDT.Item2Entity item2Entity, int bgCol) {
        setBgCol(bgCol);
        //菌检查
        refreshCon(item2Entity.lab_repitem_name, item2Entity.kb, item2Entity.result_text, item2Entity.sensitivity, item2Entity.use_method, item2Entity.blood_concentration, item2Entity.urine_concentration);
    }
}
