/*
 * Shows a read-only summary of the submitted screening request, filled the same way as the apply
 * form, and opens the process screen when the apply text is tapped. onCreate inflates and binds
 * the views, and initAfterViews sets the toolbar and calls refreshPage, which fills the rows and
 * registers the one click listener.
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

public class ShaichaResultActivity extends RootActivity implements View.OnClickListener {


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
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the success layout, which must contain every view bound below; ButterKnife.bind
        // then fills the fields through ShaichaResultActivity_ViewBinding.
        setContentView(R.layout.activity_shaicha_success);
        ButterKnife.bind(this);
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "提交结果");
        refreshPage();
    }


    public void refreshPage() {
        int pColor = getResources().getColor(R.color.text_primary);
        int sColor = getResources().getColor(R.color.text_secondary);

        UserInfo userInfo = UserInfo.getUserInfo(getActivity());

        nameBli.setTextCol(pColor, sColor);
        nameBli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));

        sexBli.setTextCol(pColor, sColor);
        sexBli.setContent("性别", UserInfo.getDefMemberSex(getActivity()));

        idCardBli.setTextCol(pColor, sColor);
        // As on the apply form, userInfo.loginDT must be set, or this dereference throws.
        idCardBli.setContent("身份证号", userInfo.loginDT.cardid);


        curHspBli.setTextCol(pColor, sColor);
        curHspBli.setContent("就诊卡号", "2016989878");

        toHspBli.setTextCol(pColor, sColor);
        toHspBli.setContent("申请医院", "南京市妇幼保健院");

        // Only applyTv gets this listener, so onClick needs just one identity check.
        applyTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (applyTv == v) {
            // This screen is not finished, so Back returns to the summary.
            startActivity(new Intent(getActivity(), ZhuanyuanProcessActivity.class));
        }
    }

}
