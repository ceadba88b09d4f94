/*
 * A history row for one completed stay's expenses. refreshContent shows the name, the balance cost
 * with a 元 suffix, and the admission and discharge dates, each formatted by StrFormatUtil with a
 * fixed label in front. It also keeps the entry it was given.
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
import com.jalranix.foryou.data.ExpenseOutTotalListDT;

public class ExpenseHisItem extends BaseView {
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.expense_tv)
    TextView expenseTv;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;
    /**
     * Stored on each refresh but not read anywhere in this class.
     */
    private ExpenseOutTotalListDT.TotalEntity totalEntity;

    public ExpenseHisItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.expense_his_item;
    }

    @Override
    public void initAfterViews() {
    }

    public void refreshContent(ExpenseOutTotalListDT.TotalEntity totalEntity) {
        this.totalEntity = totalEntity;
        nameTv.setText(totalEntity.name);
        // The cost is joined to 元 without formatting, so a null value shows as "null元".
        expenseTv.setText(totalEntity.balancecost + "元");
        // Admission and discharge dates go through the same yyyy_MM_dd formatter, each with its
        // own fixed label.
        startTv.setText("住院:" + StrFormatUtil.yyyy_MM_dd(totalEntity.inDate));
        endTv.setText("出院:" + StrFormatUtil.yyyy_MM_dd(totalEntity.outDate));
    }
}
