/*
 * A row view with four text cells (name, amount, price, total) that its refreshContent overloads
 * fill from plain strings, a daily cost entry, or one of three kinds of lab result. The lab-result
 * overloads put the result in the amount cell. They mark it with an up arrow in red400 or a down
 * arrow in green400, or else restore the colours captured in initAfterViews. In those overloads
 * the price and total cells hold range, unit or concentration text instead of money. Every
 * overload sets the row background to the colour passed by the caller.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.OneDayCostDT;
import com.jalranix.foryou.data.ReportDetailDT;
import com.jalranix.foryou.data.ReportJYListDT;

/**
 * 一日清单费用项
 */

public class OneDayCostItem extends BaseView {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.tot_tv)
    TextView totTv;

    /**
     * Amount text colours saved before any refresh changes them. The neutral branches reset to
     * this, so a reused row that once showed red or green returns to its normal colour.
     */
    private ColorStateList defaultAmountColors;

    public OneDayCostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.one_day_cost_item;
    }

    @Override
    public void initAfterViews() {
        defaultAmountColors = amountTv.getTextColors();
    }

    /**
     * Sets text only and leaves the amount colour as the last lab-result refresh set it.
     */
    public void refreshContent(String name, String amount, String price, String tot, int backgroundColor) {
        nameTv.setText(name);
        amountTv.setText(amount);
        priceTv.setText(price);
        totTv.setText(tot);
        setBackgroundColor(backgroundColor);
    }

    public void refreshContent(OneDayCostDT.DayItemCost costItem, int backgroundColor) {
        nameTv.setText(costItem.feename);
        amountTv.setText(costItem.amount);
        priceTv.setText(costItem.sale_price);
        totTv.setText(costItem.totcost);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Changes only the background and keeps every cell's text and colour.
     */
    public void refreshContent(int backgroundColor){
        setBackgroundColor(backgroundColor);
    }

    /**
     * Uses the entity's higher() and lower() checks, and higher wins if both are true. For
     * example, a result_text of 5.2 flagged higher shows 5.2↑ in red400. The last two cells hold
     * the reference text and the unit.
     */
    public void refreshContent(ReportJYListDT.Item1Entity item1Entity, int backgroundColor) {
        String amount = item1Entity.result_text;
        nameTv.setText(item1Entity.lab_repitem_name);
        if (item1Entity.higher()) {
            amountTv.setText(amount + "↑");
            amountTv.setTextColor(getResources().getColor(R.color.red400));
        } else if (item1Entity.lower()) {
            amountTv.setText(amount + "↓");
            amountTv.setTextColor(getResources().getColor(R.color.green400));
        } else {
            amountTv.setText(item1Entity.result_text);
            amountTv.setTextColor(defaultAmountColors);
        }
        priceTv.setText(item1Entity.reference_text);
        totTv.setText(item1Entity.lab_repitem_unit);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Flags by type: 1 gives an up arrow, -1 a down arrow, and any other value the plain result.
     * The last two cells show the blood and urine concentrations.
     */
    public void refreshContent(ReportJYListDT.Item2Entity item2Entity, int backgroundColor) {
        String amount = item2Entity.result_text;
        nameTv.setText(item2Entity.lab_repitem_name);
        if (item2Entity.type == 1) {
            amountTv.setText(amount + "↑");
            amountTv.setTextColor(getResources().getColor(R.color.red400));
        } else if (item2Entity.type == -1) {
            amountTv.setText(amount + "↓");
            amountTv.setTextColor(getResources().getColor(R.color.green400));
        } else {
            amountTv.setText(item2Entity.result_text);
            amountTv.setTextColor(defaultAmountColors);
        }
        priceTv.setText(item2Entity.blood_concentration);
        totTv.setText(item2Entity.urine_concentration);
        setBackgroundColor(backgroundColor);
    }


    /**
     * Flags by type as in the Item2Entity overload. The ranges and unit fill the last two cells.
     */
    public void refreshContent(ReportDetailDT.DetailItem item, int backgroundColor) {
        String amount = item.result;
        nameTv.setText(item.itemname);
        if (item.type == 1) {
            amountTv.setText(amount + "↑");
            amountTv.setTextColor(getResources().getColor(R.color.red400));
        } else if (item.type == -1) {
            amountTv.setText(amount + "↓");
            amountTv.setTextColor(getResources().getColor(R.color.green400));
        } else {
            amountTv.setText(item.result);
            amountTv.setTextColor(defaultAmountColors);
        }
        priceTv.setText(item.ranges);
        totTv.setText(item.unit);
        setBackgroundColor(backgroundColor);
    }


}
