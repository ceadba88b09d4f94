/*
 * Shows a screening registration form filled with the default member's name and sex, the logged-in
 * user's ID card number and two fixed values, and moves the user on when a button is tapped. After
 * onCreate inflates the layout and binds the views, initAfterViews sets the toolbar and calls
 * refreshPage. refreshPage fills each row and makes this activity the click listener. onClick
 * tells the buttons apart by object identity, and radioSelect shows a single-choice popup whose
 * pick is kept in selectorIndex.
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

/**
 * 筛查申请
 */
public class ShaichaApplyActivity extends RootActivity implements View.OnClickListener {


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
    @BindView(R.id.apply_iv)
    TextView applyIv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaicha_apply);
        // Must come after setContentView: ButterKnife.bind looks up
        // ShaichaApplyActivity_ViewBinding, which finds every annotated view in the inflated
        // layout.
        ButterKnife.bind(this);
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "筛查登记");
        refreshPage();
    }


    /**
     * Hospital names for the popup, built the first time radioSelect runs and reused after that.
     */
    private ArrayList<String> labList;

    public void refreshPage() {
        int pColor = getResources().getColor(R.color.text_primary);
        int sColor = getResources().getColor(R.color.text_secondary);

        UserInfo userInfo = UserInfo.getUserInfo(getActivity());

        nameBli.setTextCol(pColor, sColor);
        nameBli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));

        sexBli.setTextCol(pColor, sColor);
        sexBli.setContent("性别", UserInfo.getDefMemberSex(getActivity()));

        idCardBli.setTextCol(pColor, sColor);
        // userInfo.loginDT must be set by this point, or this dereference throws.
        idCardBli.setContent("身份证号", userInfo.loginDT.cardid);


        curHspBli.setTextCol(pColor, sColor);
        curHspBli.setContent("就诊卡号", "2016989878");

        toHspBli.setTextCol(pColor, sColor);
        toHspBli.setContent("医院", "上级医院接收");

        applyIv.setOnClickListener(this);
        moreTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == applyIv) {
            startActivity(new Intent(getActivity(), ShaichaResultActivity.class));
            // Finishing the form means Back from the result screen skips it, while the more link
            // below leaves this screen on the stack.
            finish();
        } else if (v == moreTv) {
            startActivity(new Intent(getActivity(), ZhuanyuanProcessActivity.class));

        }else if (v == curHspBli){
            radioSelect();
        }
    }

    /**
     * Index of the last picked hospital; it starts at 0, so the first entry shows as selected
     * until the user picks another.
     */
    private int selectorIndex;

    void radioSelect() {
        PopupSelector popupSelector = PopupSelector.getPopupSelector(getActivity());
        if (labList == null) {
            labList = new ArrayList<String>();
            labList.add("南京市建邺区妇幼保健所");
            labList.add("南京市玄武医院");
            labList.add("南京市秦淮区妇幼保健所");
            labList.add("南京市白下区妇幼保健所");
        }
        popupSelector.refreshTitle("请选择转入医院");
        popupSelector.refreshContent(labList, selectorIndex, R.drawable.select_on, R.drawable.select_off);
        popupSelector.setSelectListener(new PopupSelector.SelectListener() {
            @Override
            public void onResult(boolean multiSel, int index) {
                // Only single-choice results update the row; onMultiResult does nothing.
                if (multiSel) return;
                selectorIndex = index;
                curHspBli.setContent("转出医院", labList.get(selectorIndex))
                        .setArrow(R.drawable.arrow_d);
            }

            @Override
            public void onMultiResult(boolean multiSel, String ids) {

            }
        });
        popupSelector.showPopupWindow(toHspBli);
    }



}
