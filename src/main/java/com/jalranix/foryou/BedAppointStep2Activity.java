/*
 * Shows the second bed booking step, a form whose department, ward and patient rows are filled
 * with fixed values, apart from the name, which comes from UserInfo. Tapping the bed count row
 * opens a popup listing the counts 1 to 5. The chosen index is kept in selectorIndex and written
 * back into that row. Tapping apply opens the third step, and a tap on remain_tv does nothing.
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

public class BedAppointStep2Activity extends RootActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_bed2);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "预约病床");
        refreshPage();
    }

    /**
     * Only the bed count row gets an arrow, marking it as the one the user can change.
     */
    public void refreshPage() {
        base1Bli.setContent("科室", "儿科");
        base2Bli.setContent("病区", "2病区");
        base3Bli.setContent("可预约床位", "10");

        // The name is the only value read at run time; every other row shows a fixed string.
        user1Bli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        user2Bli.setContent("年龄", "9个月");
        user3Bli.setContent("身份证", "110101199001010000");
        user4Bli.setContent("联系方式", "13800000000");
        user5Bli.setContent("预约时间", "2016-04-09");
        user6Bli.setContent("预约床位数", "1").setArrow(R.drawable.arrow_d);
        user7Bli.setContent("开单医生", "王小华");
    }

    @OnClick(R.id.user6_bli)
    void user6_bli() {
        // Opens the bed count picker anchored to the bed count row.
        PopupSelector popupSelector = PopupSelector.getPopupSelector(getActivity());
        // The options list is built on the first tap and reused afterwards, so it always holds the
        // five strings 1 to 5.
        if (labList == null) {
            labList = new ArrayList<>();
            labList.add("1");
            labList.add("2");
            labList.add("3");
            labList.add("4");
            labList.add("5");
        }
        popupSelector.refreshTitle("预约床位数".toString());
        // selectorIndex starts at 0, so the first popup marks 1, which matches the value
        // refreshPage puts in the row.
        popupSelector.refreshContent(labList, selectorIndex, R.drawable.select_on, R.drawable.select_off);
        popupSelector.setSelectListener(new PopupSelector.SelectListener() {
            @Override
            public void onResult(boolean cancel, int index) {
                // A cancelled popup leaves both selectorIndex and the row text unchanged.
                if (cancel) {
                    return;
                }
                // The index maps directly to the list, for example index 2 gives 3 beds, and it is
                // kept so the next popup opens with that choice marked.
                selectorIndex = index;
                user6Bli.setContent("预约床位数", labList.get(selectorIndex)).setArrow(R.drawable.arrow_d);
            }

            @Override
            public void onMultiResult(boolean cancel, String result) {

            }
        });
        popupSelector.showPopupWindow(user6Bli);
    }

    @OnClick(R.id.apply_tv)
    void apply_tv() {
        // Starts step 3 without passing the selected bed count or any other form value.
        startActivity(new Intent(getActivity(), BedAppointStep3Activity.class));
    }

    @OnClick(R.id.remain_tv)
    public void onClick() {
    }

    /**
     * Index into labList of the current bed count; it lives only as long as this activity.
     */
    private int selectorIndex;
    /**
     * Null until the first tap on the bed count row.
     */
    private ArrayList<String> labList;
}
