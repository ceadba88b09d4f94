/*
 * Row showing one fee line as name, amount and price. All three refreshContent overloads end with
 * setBackgroundColor, so a list can alternate row colours. The colour-only overload leaves the
 * text as it was. The string overload shows values as passed, and the entity overload takes
 * formatted strings from the entity's getters.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.MZJFOrderDetailsDT;

public class MZJFDetailCostItem extends BaseView {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;

    public MZJFDetailCostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mzjf_detail_cost_item;
    }

    @Override
    public void initAfterViews() {
    }

    public void refreshContent(int backgroundColor) {
        setBackgroundColor(backgroundColor);
    }

    public void refreshContent(String name,String amount,String price,int backgroundColor) {
        nameTv.setText(name);
        amountTv.setText(amount);
        priceTv.setText(price);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Fills the three labels from the entity's item name, amount string and total cost string; the
     * entity must be non-null.
     */
    public void refreshContent(MZJFOrderDetailsDT.OrderDetailsEntity orderDetailsEntity,int backgroundColor) {
        nameTv.setText(orderDetailsEntity.getItemName());
        amountTv.setText(orderDetailsEntity.getAmountStr());
        priceTv.setText(orderDetailsEntity.getTotCostStr());
        setBackgroundColor(backgroundColor);
    }
}
