/*
 * Shows a referral registration form that fills its rows from the stored user info and from fixed
 * hospital names, and opens a progress screen. After onCreate inflates and binds the layout,
 * initAfterViews sets the toolbar and calls refreshPage, which fills every row and sets the click
 * listeners. Tapping the transfer-out hospital row opens a single-choice popup. The chosen index
 * is kept in selectorIndex, so the next popup opens with that entry marked.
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
import com.ui.PopupSelector;
import com.jalranix.foryou.data.UserInfo;

import java.util.ArrayList;

public class ZhuanyuanApplyActivity extends RootActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.name_bli)
    BaseListItem nameBli;
    @BindView(R.id.sex_bli)
    BaseListItem sexBli;
    @BindView(R.id.id_card_bli)
    BaseListItem idCardBli;
    @BindView(R.id.cur_hsp_bli)
    BaseListItem curHspBli;
    @BindView(R.id.to_hsp_bli)
    BaseListItem toHspBli;
    @BindView(R.id.cc_notify_tv)
    TextView ccNotifyTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding finds each annotated
        // field's view in it by id.
        setContentView(R.layout.activity_zhuanyuan_apply);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        // The title string is passed as given and shown in the toolbar.
        setCommonToolbar(toolbar, "转诊登记");
        refreshPage();
    }

    /**
     * Reads both colours once and applies the same pair to each row before setting its label and
     * value; the transfer-out row also gets an arrow to show it can be tapped.
     */
    public void refreshPage() {
        int titleCol = getResources().getColor(R.color.text_primary);
        int labCol = getResources().getColor(R.color.text_secondary);

        // The ID card number comes from the stored login data, while name and sex come from the
        // default-member helpers.
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());

        nameBli.setTextCol(titleCol, labCol);
        nameBli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        sexBli.setTextCol(titleCol, labCol);
        sexBli.setContent("性别", UserInfo.getDefMemberSex(getActivity()));
        idCardBli.setTextCol(titleCol, labCol);
        idCardBli.setContent("身份证号", userInfo.loginDT.cardid);
        curHspBli.setTextCol(titleCol, labCol);
        curHspBli.setContent("转出医院", "南京市建邺区妇幼保健所").setArrow(R.drawable.arrow_d);
        toHspBli.setTextCol(titleCol, labCol);
        toHspBli.setContent("转入医院", "南京市妇幼保健院");

        // Both listeners are this activity, and onClick tells the two sources apart by view
        // identity.
        curHspBli.setOnClickListener(this);
        moreTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these two views have this listener, so any other view falls through with no action.
        if (v == moreTv) {
            startActivity(new Intent(getActivity(), ZhuanyuanProcessActivity.class));
        } else if (v == curHspBli) {
            radioSelect();
        }
    }
    /**
     * Built on first use and then kept, so later popups reuse the same list and indexes stay valid
     * across openings.
     */
    private ArrayList<String> labList;
    /**
     * Starts at 0, which selects the first list entry; that entry is the same name refreshPage
     * shows by default.
     */
    private int selectorIndex;

    void radioSelect() {
        PopupSelector popupSelector = PopupSelector.getPopupSelector(getActivity());
        if (labList == null) {
            labList = new ArrayList<>();
            labList.add("南京市建邺区妇幼保健所");
            labList.add("南京市玄武医院");
            labList.add("南京市秦淮区妇幼保健所");
            labList.add("南京市白下区妇幼保健所");
        }
        popupSelector.refreshTitle("请选择转出医院");
        popupSelector.refreshContent(labList, selectorIndex, R.drawable.select_on, R.drawable.select_off);

        popupSelector.setSelectListener(new PopupSelector.SelectListener() {
            @Override
            public void onResult(boolean isCancel, int select) {
                // A cancelled popup leaves both the saved index and the row text unchanged.
                if (isCancel) {
                    return;
                }
                // For example, choosing the third entry gives select 2, so the row then shows
                // labList.get(2) and the next popup opens with index 2 marked.
                selectorIndex = select;
                // The arrow is set again alongside the new text.
                curHspBli.setContent("转出医院", labList.get(selectorIndex)).setArrow(R.drawable.arrow_d);
            }

            @Override
            public void onMultiResult(boolean isCancel, String results) {
            }
        });
        // The popup is anchored to the row below the one that was tapped.
        popupSelector.showPopupWindow(toHspBli);
    }
}
