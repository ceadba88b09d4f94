/*
 * Pair of text labels, left and right, whose setters return the view so calls can be chained, e.g.
 * setLabs(a, b).setLabRCol(id).
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;

public class ComLabLRItem extends BaseView {
    @BindView(R.id.lab_left_tv)
    TextView labLeftTv;
    @BindView(R.id.lab_right_tv)
    TextView labRightTv;
    @BindView(R.id.lab_ll)
    LinearLayout labLl;

    public ComLabLRItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.com_lab_lr_item;
    }

    @Override
    public void initAfterViews() {

    }

    public ComLabLRItem setLabs(String left, String right) {
        this.labLeftTv.setText(left);
        this.labRightTv.setText(right);
        return this;
    }

    /**
     * Takes a colour resource ID, not a colour value, and resolves it through getResources().
     */
    public ComLabLRItem setLabLCol(int color) {
        this.labLeftTv.setTextColor(getResources().getColor(color));
        return this;
    }

    public ComLabLRItem setLabRCol(int color) {
        this.labRightTv.setTextColor(getResources().getColor(color));
        return this;
    }
}
