/*
 * Shows an appointment summary, lets the user pick one of three payment rows, and then opens
 * itself again in a "success" mode. startAppointDayCartActivity packs the type string and the
 * optional doctor and hour objects into the intent. onCreate reads them back before binding views,
 * and initAfterViews then sets the toolbar title and calls refreshPage. In the first mode the
 * order button finishes this screen and opens a new instance with type "success". That instance
 * hides the payment choices and shows the result block, and there the order button and the toolbar
 * home item go to the home screen instead.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ui.BaseListItem;
import com.jalranix.foryou.data.AppointDayDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;

public class AppointDayCartActivity extends RootActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.pay_result_ll) LinearLayout payResultLl;

    @BindView(R.id.item1) BaseListItem item1;
    @BindView(R.id.item2) BaseListItem item2;
    @BindView(R.id.item3) BaseListItem item3;
    @BindView(R.id.item4) BaseListItem item4;
    @BindView(R.id.item5) BaseListItem item5;

    @BindView(R.id.pay_lab) TextView payLab;

    @BindView(R.id.ali_bli) BaseListItem aliBli;
    @BindView(R.id.wx_bli) BaseListItem wxBli;
    @BindView(R.id.yl_bli) BaseListItem ylBli;

    @BindView(R.id.order_tv) TextView orderTv;

    @BindView(R.id.scroll_ll) LinearLayout scrollLl;
    @BindView(R.id.scroll_view) ScrollView scrollView;

    /**
     * Holds "success" or another value; it chooses the toolbar title, which views refreshPage
     * hides, and where order_tv goes.
     */
    private String launchType;
    private AppointDayDT.DocAppointInfo docInfo;
    private AppointDayDT.HourEntity hourEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launchType = getIntent().getStringExtra("type");
        // Both objects are read before setContentView; either may be null when the caller passed
        // null, and refreshPage then shows fixed placeholder text instead.
        docInfo =BaseDT.readObjFromIntent(getIntent(), AppointDayDT.DocAppointInfo.class);
        hourEntity = BaseDT.readObjFromIntent(getIntent(), AppointDayDT.HourEntity.class);

        setContentView(R.layout.activity_appoint_day_cart);

        ButterKnife.bind(this);
    }

    public static void startAppointDayCartActivity(Context context, String type, AppointDayDT.DocAppointInfo docInfo, AppointDayDT.HourEntity hourEntity) {
        Intent intent = new Intent(context, AppointDayCartActivity.class);
        intent.putExtra("type", type);

        // Null objects are not added to the intent, so the new screen reads them back as null and
        // falls back to its defaults.
        if (docInfo != null) BaseDT.addToIntentExtr(intent, docInfo);
        if (hourEntity != null) BaseDT.addToIntentExtr(intent, hourEntity);

        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, (launchType.equals("success"))? "门诊挂号": "挂号缴费");
        refreshPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // Only in success mode is the home arrow sent to order_tv, which opens the home screen
        // rather than returning to the unpaid cart; every other case goes to the base class.
        if (item.getItemId() == android.R.id.home
                && launchType.equals("success")) {
            order_tv();//跳过显示主页
            ret = true;
        } else ret = super.onOptionsItemSelected(item);
        return ret;
    }

    public void refreshPage() {
        final String Lab1 = "姓名";
        item1.setContent(Lab1, UserInfo.getDefMemberName(getActivity()));
        final String Lab2 = "科室";
        item2.setContent(Lab2, (docInfo == null) ? "儿童保健": docInfo.type);
        final String Lab3 = "专家";
        item3.setContent(Lab3, (docInfo == null) ? "赵一鸣": docInfo.name);
        final String Lab4 = "日期";
        // Only the time part comes from hourEntity; it is appended to a fixed date prefix.
        item4.setContent(Lab4, (hourEntity == null) ? "2016-03-27 10:00": ("2016-03-27 " + hourEntity.time));
        final String Lab5 = "费用";
        item5.setContent(Lab5, "35.00元");

        // Each refresh selects aliBli again, so it is the default payment row.
        refreshPay(aliBli);

        if (launchType.equals("success")) {
            aliBli.setVisibility(View.GONE);
            wxBli.setVisibility(View.GONE);
            ylBli.setVisibility(View.GONE);
            payLab.setVisibility(View.GONE);
            orderTv.setVisibility(View.GONE);
            payResultLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws all three payment rows and gives the select_on arrow only to the row that is the
     * same object as seebBli. Any other view, or null, leaves all three off. Example: a tap on
     * wxBli passes wxBli, so aliBli and ylBli get select_off.
     */
    private void refreshPay(View seebBli) {
        final String bAli = "支付宝支付";
        aliBli.setContent(bAli, "")
                .setArrow((seebBli == aliBli) ? R.drawable.select_on : R.drawable.select_off)
                .setIcon36dp(R.drawable.pay_ali);
        final String bWx = "微信支付";
        wxBli.setContent(bWx, "")
                .setArrow((seebBli == wxBli) ? R.drawable.select_on : R.drawable.select_off)
                .setIcon36dp(R.drawable.pay_wx);
        final String bYl = "银联支付";
        ylBli.setContent(bYl, "")
                .setArrow((seebBli == ylBli) ? R.drawable.select_on : R.drawable.select_off)
                .setIcon36dp(R.drawable.pay_yl);
    }

    @OnClick(R.id.ali_bli)void ali_bli(){
        refreshPay(aliBli);
    }

    @OnClick(R.id.wx_bli)void wx_bli(){
        refreshPay(wxBli);
    }

    @OnClick(R.id.yl_bli)void yl_bli(){
        refreshPay(ylBli);
    }

    @OnClick(R.id.order_tv)void order_tv(){
        // finish runs first so this screen leaves the back stack. In the first mode the same
        // doctor and hour objects are passed on to a fresh success-mode instance.
        finish();
        if (launchType.equals("success")) startActivity(HomeActivity.getHomeIntent(getActivity()));
        else startAppointDayCartActivity(getActivity(), "success", docInfo, hourEntity);
    }

}
