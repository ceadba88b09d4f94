/*
 * Shows the patient's hospital stay costs and takes a new deposit payment. onCreate reads a
 * DaysCostDTR from the launching intent, then inflates and binds the layout. initAfterViews sets
 * the toolbar and calls refreshPage, which fills four labelled rows from that object and wires the
 * click handlers. onClick keeps one amount and one payment method selected at a time. The pay
 * button opens a result dialog that closes the screen.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ui.BaseDialog;
import com.ui.BaseListItem;
import com.ui.DialogButtonListener;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DaysCostDTR;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.utils.Utils;

/**
 * 住院押金缴纳界面
 */
public class DaysPayActivity extends RootActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_bli)
    BaseListItem nameBli;
    @BindView(R.id.total_bli)
    BaseListItem totalBli;
    @BindView(R.id.prepay_bli)
    BaseListItem prepayBli;
    @BindView(R.id.balance_bli)
    BaseListItem balanceBli;
    @BindView(R.id.days_tit_tv)
    TextView daysTitTv;
    @BindView(R.id.amount1_tv)
    TextView amount1Tv;
    @BindView(R.id.amount2_tv)
    TextView amount2Tv;
    @BindView(R.id.amount3_tv)
    TextView amount3Tv;
    @BindView(R.id.weichat_tv)
    TextView weichatTv;
    @BindView(R.id.alipay_tv)
    TextView alipayTv;
    @BindView(R.id.pay_iv)
    TextView payIv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    /**
     * Cost figures for this stay, read from the intent in onCreate; refreshPage reads its
     * prepaycost, freecost and totcost fields.
     */
    private DaysCostDTR daysCostDTR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read before the layout exists, so daysCostDTR is already set when the
        // bound views are filled.
        daysCostDTR = BaseDT.readObjFromIntent(getIntent(), DaysCostDTR.class);
        setContentView(R.layout.activity_days_pay);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        // The toolbar title is the fixed string shown, not a value taken from daysCostDTR.
        setCommonToolbar(toolbar, "新缴住院押金");
        refreshPage();
    }

    /**
     * The deposit is shown and can be paid whether or not the stay has cost entries yet.
     */
    public void refreshPage(){
        // The primary and secondary text colours are applied to all four rows through setTextCol.
        int colorP = getResources().getColor(R.color.text_primary);
        int colorS = getResources().getColor(R.color.text_secondary);
        // Each amount is turned into text with a 元 suffix, and the bare amount is passed with the
        // app_bg colour so getHighLightStr can mark it. For a prepaycost of 500 the text is
        // "500元".
        SpannableString prepaycost = Utils.getHighLightStr(daysCostDTR.prepaycost+"元",daysCostDTR.prepaycost,getResources().getColor(R.color.app_bg));
        SpannableString freecost = Utils.getHighLightStr(daysCostDTR.freecost+"元",daysCostDTR.freecost,getResources().getColor(R.color.app_bg));
        SpannableString totcost = Utils.getHighLightStr(daysCostDTR.totcost+"元",daysCostDTR.totcost,getResources().getColor(R.color.app_bg));

        nameBli.setTextCol(colorP,colorS);
        // The name row shows the default member name from UserInfo, not a value from the intent.
        nameBli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        totalBli.setTextCol(colorP,colorS);
        totalBli.setContent("总费用", totcost);
        prepayBli.setTextCol(colorP,colorS);
        prepayBli.setContent("住院押金", prepaycost);
        balanceBli.setTextCol(colorP,colorS);
        balanceBli.setContent("余额", freecost);

        // These give the initial selection: the second amount and the WeChat option. onClick then
        // moves the selection within each group.
        amount2Tv.setSelected(true);
        weichatTv.setSelected(true);
        // All six views share this activity as their listener, and onClick tells them apart by
        // identity.
        amount1Tv.setOnClickListener(this);
        amount2Tv.setOnClickListener(this);
        amount3Tv.setOnClickListener(this);
        weichatTv.setOnClickListener(this);
        alipayTv.setOnClickListener(this);
        payIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three amount views act as a single-choice group: all three are cleared and then only
        // the tapped one is selected. Tapping amount3 when amount2 was selected leaves only
        // amount3 selected.
        if (v == amount1Tv || v == amount2Tv || v == amount3Tv) {
            amount1Tv.setSelected(false);
            amount2Tv.setSelected(false);
            amount3Tv.setSelected(false);
            v.setSelected(true);
        } else if (v == weichatTv || v == alipayTv) {
            weichatTv.setSelected(false);
            alipayTv.setSelected(false);
            v.setSelected(true);
        }else if (v == payIv) {
            new CommonDiaDialog(getActivity(), false).setDiaTit("充值结果")
                    .setDiaCon("住院押金缴纳成功,当前押金为:15,000元!")
                    .setCancelListener(new DialogButtonListener() {
                        @Override
                        public boolean onClickListener(BaseDialog dialog, View v) {
                            // Both the cancel and OK listeners call finish, so closing the dialog
                            // either way leaves this screen.
                            finish();
                            return false;
                        }
                    }).setOkListener(new DialogButtonListener() {
                        @Override
                        public boolean onClickListener(BaseDialog dialog, View v) {
                            finish();
                            return false;
                        }
                    }).show();
        }
    }
}
