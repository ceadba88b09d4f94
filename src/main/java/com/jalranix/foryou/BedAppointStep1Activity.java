/*
 * Shows the first step of bed booking: a list of wards in three groups, each row with a hard-coded
 * count of bookable beds. After the views are bound, refreshPage fills the rows and gives a down
 * arrow and a click listener only to rows whose count is above zero. Tapping any of those rows
 * opens the second booking step.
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

import com.ui.BaseListItem;

/**
 * Implements View.OnClickListener itself so one handler serves every tappable ward row.
 */
public class BedAppointStep1Activity extends RootActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.base_info_tv)
    TextView baseInfoTv;
    @BindView(R.id.ck1_bli)
    BaseListItem ck1Bli;
    @BindView(R.id.ck2_bli)
    BaseListItem ck2Bli;
    @BindView(R.id.ck3_bli)
    BaseListItem ck3Bli;
    @BindView(R.id.xc_tit_tv)
    TextView xcTitTv;
    @BindView(R.id.fk1_bli)
    BaseListItem fk1Bli;
    @BindView(R.id.fk2_bli)
    BaseListItem fk2Bli;
    @BindView(R.id.fk3_bli)
    BaseListItem fk3Bli;
    @BindView(R.id.days_tit_tv)
    TextView daysTitTv;
    @BindView(R.id.ek1_bli)
    BaseListItem ek1Bli;
    @BindView(R.id.ek2_bli)
    BaseListItem ek2Bli;
    @BindView(R.id.ek3_bli)
    BaseListItem ek3Bli;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * ButterKnife.bind must come after setContentView, because it looks up the fields in the
     * layout that call inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_bed1);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "预约病床");
        refreshPage();
    }

    /**
     * Rows showing 可预约0 (ck3, fk2, fk3, ek1) get neither an arrow nor a listener, so only the five
     * rows with free beds respond to taps.
     */
    public void refreshPage() {
        // setContent returns the item, which lets setArrow be chained on the same row.
        ck1Bli.setContent("11病区", "可预约15").setArrow(R.drawable.arrow_d);
        ck2Bli.setContent("12病区", "可预约5").setArrow(R.drawable.arrow_d);
        ck3Bli.setContent("13病区", "可预约0");

        fk1Bli.setContent("3病区", "可预约11").setArrow(R.drawable.arrow_d);
        fk2Bli.setContent("5病区", "可预约0");
        fk3Bli.setContent("7病区", "可预约0");

        ek1Bli.setContent("1病区", "可预约0");
        ek2Bli.setContent("2病区", "可预约10").setArrow(R.drawable.arrow_d);
        ek3Bli.setContent("4病区", "可预约6").setArrow(R.drawable.arrow_d);

        // Calling refreshPage again sets the same listener again, which has no further effect.
        ck1Bli.setOnClickListener(this);
        ck2Bli.setOnClickListener(this);
        fk1Bli.setOnClickListener(this);
        ek2Bli.setOnClickListener(this);
        ek3Bli.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), BedAppointStep2Activity.class));
    }
}
