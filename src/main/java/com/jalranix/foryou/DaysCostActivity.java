/*
 * Shows a cost record from a DaysCostDTR passed in the intent. A header summarises the whole
 * record, and one DayCostItem row is added per entry of resultlist. An empty list shows a
 * placeholder instead. Two buttons forward the same record unchanged, one to
 * BedAppointStep1Activity and one to DaysPayActivity.
 */
package com.jalranix.foryou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DaysCostDTR;
import com.jalranix.foryou.ui.DayCostItem;
import com.jalranix.foryou.ui.DaysCostHeader;

public class DaysCostActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.none_content_tv)
    TextView noneContentTv;
    @BindView(R.id.days_cost_header)
    DaysCostHeader daysCostHeader;
    @BindView(R.id.days_tit_tv)
    TextView daysTitTv;
    @BindView(R.id.more_waiting_ll)
    LinearLayout moreWaitingLl;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private DaysCostDTR daysCostDTR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daysCostDTR = BaseDT.readObjFromIntent(getIntent(), DaysCostDTR.class);
        setContentView(R.layout.activity_days_cost);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "住院费用");
        refreshPage();
    }

    /**
     * Hands the whole record on, so the next screen sees the same data this one shows.
     */
    @OnClick(R.id.right_tv)
    void right_tv() {
        Intent it = new Intent(getActivity(), BedAppointStep1Activity.class);
        BaseDT.addToIntentExtr(it, daysCostDTR);
        startActivity(it);
    }

    @OnClick(R.id.reload_tv)
    void reload_tv() {
        // 缴费
        Intent it = new Intent(getActivity(), DaysPayActivity.class);
        BaseDT.addToIntentExtr(it, daysCostDTR);
        startActivity(it);
    }

    public void refreshPage() {
        // An empty list shows only the placeholder and returns before the header or rows are
        // touched.
        if (daysCostDTR.resultlist.size() <= 0) {
            noneContentTv.setVisibility(View.VISIBLE);
            scrollLl.setVisibility(View.GONE);
            return;
        }
        int imgId;
        daysCostHeader.refreshContent(daysCostDTR);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Clearing first lets refreshPage run again without duplicating rows.
        moreWaitingLl.removeAllViews();
        for (int i = 0; i < daysCostDTR.resultlist.size(); i++) {
            DayCostItem dci = new DayCostItem(getActivity(), null);
            // Icons alternate by index parity: entries 0, 2, 4 get the first icon and entries 1, 3
            // get the second.
            imgId = i % 2 == 0 ? R.drawable.day_cost_icon1 : R.drawable.day_cost_icon2;
            dci.refreshContent(daysCostDTR, daysCostDTR.resultlist.get(i), imgId);
            // One LayoutParams instance is shared by all rows: full width, with height wrapping
            // each row.
            moreWaitingLl.addView(dci, params);
        }
        scrollLl.setVisibility(View.VISIBLE);
    }

}
