/*
 * Shows a numeric input item with its hint and label. The bind button opens DaysCostActivity with
 * the same DaysCostDTR this screen received, then finishes this screen, so pressing back from the
 * cost screen skips this one.
 */
package com.jalranix.foryou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DaysCostDTR;
import com.jalranix.foryou.ui.InputLoginItem;

public class DaysCostBindActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.intro_tv)
    TextView introTv;
    @BindView(R.id.input_item)
    InputLoginItem inputItem;
    @BindView(R.id.bind_tv)
    TextView bindTv;
    private DaysCostDTR daysCostDTR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daysCostDTR = BaseDT.readObjFromIntent(getIntent(), DaysCostDTR.class);
        setContentView(R.layout.activity_days_cost_bind);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "绑定住院号");
        refreshPage();
    }

    public void refreshPage() {
        // The numeric input type limits the keyboard to digits.
        inputItem.initContent("请输入您的住院号", InputType.TYPE_CLASS_NUMBER
                , "住院号");
    }

    @OnClick(R.id.bind_tv)
    void bind_tv() {
        Intent it = new Intent(getActivity(), DaysCostActivity.class);
        BaseDT.addToIntentExtr(it, daysCostDTR);
        startActivity(it);
        finish();
    }

}
