/*
 * Second step of a bed appointment: the screen shows fixed department, ward and patient details
 * and lets the user choose a number of beds. After the layout is set in onCreate, the views are
 * bound. initAfterViews then sets the toolbar and fills every row through refreshPage. Tapping the
 * bed-count row opens a shared PopupSelector over a lazily built list of five choices, and the
 * selected index and that row's text are updated together. Tapping the apply view starts
 * BedAppointStep3Activity without passing any of the shown or selected values.
 */
package com.jalranix.foryou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ui.BaseListItem;
import com.ui.PopupSelector;
import com.jalranix.foryou.data.UserInfo;

import java.util.ArrayList;

public class AppointBedStep2Activity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.remain_tv)
    TextView remainTv;
    @BindView(R.id.base_info_tv)
    TextView baseInfoTv;
    @BindView(R.id.base1_bli)
    BaseListItem base1Bli;
    @BindView(R.id.base2_bli)
    BaseListItem base2Bli;
    @BindView(R.id.base3_bli)
    BaseListItem base3Bli;
    @BindView(R.id.xc_tit_tv)
    TextView xcTitTv;
    @BindView(R.id.user1_bli)
    BaseListItem user1Bli;
    @BindView(R.id.user2_bli)
    BaseListItem user2Bli;
    @BindView(R.id.user3_bli)
    BaseListItem user3Bli;
    @BindView(R.id.user4_bli)
    BaseListItem user4Bli;
    @BindView(R.id.user5_bli)
    BaseListItem user5Bli;
    @BindView(R.id.user6_bli)
    BaseListItem user6Bli;
    @BindView(R.id.user7_bli)
    BaseListItem user7Bli;
    @BindView(R.id.days_tit_tv)
    TextView daysTitTv;
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;


    /**
     * setContentView has to come before ButterKnife.bind, because the binding looks its views up
     * in the inflated layout and fails if they are not there yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_bed2);
        ButterKnife.bind(this);
    }

    /**
     * Uses the toolbar and list items bound in onCreate, so it depends on that binding having
     * already run.
     */
    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "预约病床");
        refreshPage();
    }

    /**
     * Fills each row with a label and a value. All values are fixed literals except the name,
     * which comes from UserInfo.getDefMemberName for this activity.
     */
    public void refreshPage() {
        base1Bli.setContent("科室", "儿科");
        base2Bli.setContent("病区", "2病区");
        base3Bli.setContent("可预约床位", "10");
        user1Bli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        user2Bli.setContent("年龄", "9个月");
        user3Bli.setContent("身份证", "000000000000000000");
        user4Bli.setContent("联系方式", "13000000000");
        user5Bli.setContent("预约时间", "2016-04-09");
        // setContent returns an object that takes setArrow, so the bed-count row gets its arrow in
        // the same statement. The selection listener repeats this call so the arrow stays after a
        // change.
        user6Bli.setContent("预约床位数", "1").setArrow(R.drawable.arrow_d);
        user7Bli.setContent("开单医生", "王明");
    }

    @OnClick(R.id.remain_tv)
    public void onClick() {
    }


//////////////////////////////////////////////////////////////
////////////////////选择部分
//////////////////////////////////////////////////////////////

    private int selectorIndex;
    /**
     * selectorIndex starts at 0, so the first popup marks the first choice. labList is built once
     * on the first tap and reused, so later openings keep the same entries and the last chosen
     * index.
     */
    private ArrayList<String> labList;

    /**
     * Gets the PopupSelector for this activity on every tap and replaces its listener each time,
     * so only the latest listener receives the result.
     */
    @OnClick(R.id.user6_bli)
    void user6_bli() {
        PopupSelector popupSelector = PopupSelector.getPopupSelector(getActivity());
        // Builds the choices only when the list does not exist yet, so repeated taps do not add
        // duplicate entries.
        if (labList == null) {
            labList = new ArrayList<>();
            labList.add("1");
            labList.add("2");
            labList.add("3");
            labList.add("4");
            labList.add("5");
        }
        popupSelector.refreshTitle("预约床位数".toString());
        // Passes the current index so the popup marks the previous choice. For example, after
        // index 2 is picked, the third entry, "3", is shown as selected next time.
        popupSelector.refreshContent(labList, selectorIndex, R.drawable.select_on, R.drawable.select_off);

        popupSelector.setSelectListener(new PopupSelector.SelectListener() {
            @Override
            public void onResult(boolean isCancel, int index) {
                // A cancelled selection changes neither the stored index nor the row.
                if (!isCancel) {
                    selectorIndex = index;
                    // Maps the index back to its label; for example, index 4 shows "5". The index
                    // is stored first so the next popup opens on this choice.
                    user6Bli.setContent("预约床位数", labList.get(selectorIndex)).setArrow(R.drawable.arrow_d);
                }
            }

            @Override
            public void onMultiResult(boolean isCancel, String labsStr) {

            }
        });
        // Anchors the popup to the bed-count row it edits.
        popupSelector.showPopupWindow(user6Bli);
    }

//////////////////////////////////////////////////////////////
////////////////////导航部分
//////////////////////////////////////////////////////////////

    @OnClick(R.id.apply_tv)
    void apply_tv() {

        // The intent carries no extras, so the next step does not receive the bed count or any
        // other value from this screen.
        startActivity(new Intent(getActivity(), BedAppointStep3Activity.class));
    }


}
