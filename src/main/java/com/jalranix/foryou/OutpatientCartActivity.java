/*
 * Shows one outpatient bill (patient details, three cost lines, a total and a choice of three
 * payment methods) in one of two modes chosen by the "type" extra. Apart from the member name and
 * sex read through UserInfo, every value shown is a literal in refreshPage. launchType is read in
 * onCreate and consulted by initAfterViews, refreshPage, the home button and order_tv. In the
 * unpaid mode the order button closes this screen and reopens it in "payed" mode. In that mode the
 * payment controls are hidden, the result panel is shown, and both the order button and the
 * toolbar home button lead to the home screen.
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
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.OutpatientCostItem;

public class OutpatientCartActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pay_result_ll)
    LinearLayout payResultLl;   //if paid, this on;

    @BindView(R.id.card_bli)
    BaseListItem cardBli;

    @BindView(R.id.name_bli)
    BaseListItem nameBli;

    @BindView(R.id.sex_bli)
    BaseListItem sexBli;

    @BindView(R.id.dpt_bli)
    BaseListItem dptBli;

    @BindView(R.id.doc_bli)
    BaseListItem docBli;

    @BindView(R.id.date_bli)
    BaseListItem dateBli;

    @BindView(R.id.product_lab)
    TextView productLab;

    @BindView(R.id.product_item1)
    OutpatientCostItem productItem1;

    @BindView(R.id.product_item2)
    OutpatientCostItem productItem2;

    @BindView(R.id.product_item3)
    OutpatientCostItem productItem3;

    @BindView(R.id.pay_lab)
    TextView payLab;

    @BindView(R.id.ali_bli)
    BaseListItem aliBli;

    @BindView(R.id.wx_bli)
    BaseListItem wxBli;

    @BindView(R.id.yl_bli)
    BaseListItem ylBli;

    @BindView(R.id.total_tv)
    TextView totalTv;

    @BindView(R.id.order_tv)
    TextView orderTv;

    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private String launchType;//是未付款进入 还是已付款进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact string "payed" selects the paid mode; any other non-null value is handled
        // as unpaid.
        launchType = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_outpatient_cart);
        ButterKnife.bind(this);
    }

    /**
     * Launcher for this screen; the type passed here is what onCreate reads back into launchType.
     */
    public static void startOutpatientCartActivity(Context context, String type) {
        Intent intent = new Intent(context, OutpatientCartActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, launchType.equals("payed") ? "缴费详情" : "门诊缴费");
        refreshPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // In paid mode, home is sent through order_tv so it goes to the home screen rather than
        // back to an unpaid cart. In unpaid mode it falls through to the default handling.
        if (id == android.R.id.home) {
            if (launchType.equals("payed")) {
                order_tv();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshPage() {
        //带数据模式
        cardBli.setContent("就诊卡号", "11230099312");
        nameBli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        sexBli.setContent("性别", UserInfo.getDefMemberSex(getActivity()));
        dptBli.setContent("门诊", "妇产科");
        docBli.setContent("医师", "李华");
        dateBli.setContent("日期", "2016-03-27 10:00");
        // Passing aliBli marks the first payment method as selected when the page opens.
        refreshPay(aliBli);
        productItem1.refreshContent("阿胶胶囊", "200ml/瓶 x 2", "400.00元");
        productItem2.refreshContent("维生素A", "10克/盒 x 1", "50.00元");
        productItem3.refreshContent("维生素E", "10克/盒 x 2", "200.00元");
        // The total is a literal that matches the three lines above: 400.00 + 50.00 + 200.00 =
        // 650.00.
        totalTv.setText("合计:650.00元");

        if (launchType.equals("payed")) {
            //5个标签变更
            aliBli.setVisibility(View.GONE);
            wxBli.setVisibility(View.GONE);
            ylBli.setVisibility(View.GONE);
            payLab.setVisibility(View.GONE);
            orderTv.setVisibility(View.GONE);
            payResultLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rewrites all three payment rows on each call and compares references, so only the row that
     * is the same object as v gets select_on. Any other view leaves all three rows showing
     * select_off.
     */
    private void refreshPay(View v) {
        aliBli.setContent("支付宝支付", "")
                .setArrow(v == aliBli ? R.drawable.select_on : R.drawable.select_off)
                .setIcon36dp(R.drawable.pay_ali);
        wxBli.setContent("微信支付", "")
                .setArrow(v == wxBli ? R.drawable.select_on : R.drawable.select_off)
                .setIcon36dp(R.drawable.pay_wx);
        ylBli.setContent("银联支付", "")
                .setArrow(v == ylBli ? R.drawable.select_on : R.drawable.select_off)
                .setIcon36dp(R.drawable.pay_yl);
    }

    /**
     * The click handlers here are attached by the binding class through its debounced listeners.
     */
    @OnClick(R.id.ali_bli)
    void ali_bli() {
        refreshPay(aliBli);
    }

    @OnClick(R.id.wx_bli)
    void wx_bli() {
        refreshPay(wxBli);
    }

    @OnClick(R.id.yl_bli)
    void yl_bli() {
        refreshPay(ylBli);
    }

    @OnClick(R.id.order_tv)
    void order_tv() {
        // Finishing first keeps this cart out of the back stack, whichever screen is started next.
        finish();
        if (launchType.equals("payed")) {
            startActivity(HomeActivity.getHomeIntent(getActivity()));
        } else {
            // Reopens this same activity in paid mode, which shows the paid summary.
            startOutpatientCartActivity(getActivity(), "payed");
        }
    }

}
