/*
 * A three-cell row for an outpatient cost line, inflated from outpatient_cost_item; refreshContent
 * writes the name, amount and price text straight into the cells and the view keeps no state of
 * its own.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;

/**
 * 门诊费用项
 */

public class OutpatientCostItem extends BaseView {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.price_tv)
    TextView priceTv;

    public OutpatientCostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.outpatient_cost_item;
    }

    @Override
    public void initAfterViews() {

    }

    /**
     * Strings are shown exactly as given; no formatting is done here.
     */
    public void refreshContent(String name, String amount, String price) {
        nameTv.setText(name);
        amountTv.setText(amount);
        priceTv.setText(price);
    }
}
