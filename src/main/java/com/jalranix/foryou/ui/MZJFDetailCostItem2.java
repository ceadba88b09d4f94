/*
 * Wider fee row that adds pay type, invoice number and pay time to name, amount and price. As in
 * MZJFDetailCostItem, every refreshContent overload ends by setting the background colour, and the
 * colour-only overload keeps the current text.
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

public class MZJFDetailCostItem2 extends BaseView {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.invoice_no_tv)
    TextView invoiceNoTv;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;

    public MZJFDetailCostItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mzjf_detail_cost_item2;
    }

    @Override
    public void initAfterViews() {
    }

    public void refreshContent(int backgroundColor) {
        setBackgroundColor(backgroundColor);
    }

    /**
     * Shows each string exactly as passed, so callers must format amounts, prices and times
     * themselves.
     */
    public void refreshContent(String name,String amount,String price,String payType,String invoiceNo,String payTime,int backgroundColor) {
        nameTv.setText(name);
        amountTv.setText(amount);
        priceTv.setText(price);
        payTypeTv.setText(payType);
        invoiceNoTv.setText(invoiceNo);
        payTimeTv.setText(payTime);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Name, amount, price and pay type come from the entity's getters. Pay time and invoice number
     * are its raw operDate and invoiceNO fields, with no formatting. The entity must be non-null.
     */
    public void refreshContent(MZJFOrderDetailsDT.OrderDetailsEntity orderDetailsEntity,int backgroundColor) {
        nameTv.setText(orderDetailsEntity.getItemName());
        amountTv.setText(orderDetailsEntity.getAmountStr());
        priceTv.setText(orderDetailsEntity.getTotCostStr());
        payTypeTv.setText(orderDetailsEntity.getPayMethord());
        payTimeTv.setText(orderDetailsEntity.operDate);
        invoiceNoTv.setText(orderDetailsEntity.invoiceNO);
        setBackgroundColor(backgroundColor);
    }
}
