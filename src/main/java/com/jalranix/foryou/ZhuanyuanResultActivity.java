/*
 * Shows the referral status page: after binding the layout it fills the name, sex and ID rows from
 * the stored user info and shows fixed transfer-out and transfer-in hospitals. The apply text view
 * opens the progress screen. Unlike the registration form, the hospital rows here are read-only,
 * with no arrow and no listener.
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
import com.jalranix.foryou.data.UserInfo;

public class ZhuanyuanResultActivity extends RootActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so each annotated field finds its view by
        // id.
        setContentView(R.layout.activity_zhuanyuan_success);
        ButterKnife.bind(this);

    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "转诊状态");
        refreshPage();
    }

    /**
     * Fills the same rows in the same way as the registration form, but the transfer-out hospital
     * is always the fixed default and cannot be changed here.
     */
    public void refreshPage() {
        int titleCol = getResources().getColor(R.color.text_primary);
        int labCol = getResources().getColor(R.color.text_secondary);

        UserInfo userInfo = UserInfo.getUserInfo(getActivity());

        nameBli.setTextCol(titleCol, labCol);
        nameBli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        sexBli.setTextCol(titleCol, labCol);
        sexBli.setContent("性别", UserInfo.getDefMemberSex(getActivity()));
        idCardBli.setTextCol(titleCol, labCol);
        idCardBli.setContent("身份证号", userInfo.loginDT.cardid);
        curHspBli.setTextCol(titleCol, labCol);
        curHspBli.setContent("转出医院", "南京市建邺区妇幼保健所");
        toHspBli.setTextCol(titleCol, labCol);
        toHspBli.setContent("转入医院", "南京市妇幼保健院");


        // This is the only view given this listener, so onClick only needs to check for it.
        applyTv.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Any other view is ignored.
        if (applyTv == v) {
            startActivity(new Intent(getActivity(), ZhuanyuanProcessActivity.class));
        }
    }
}
