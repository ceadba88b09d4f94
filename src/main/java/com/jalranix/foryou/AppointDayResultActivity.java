/*
 * Shows the outcome of a same-day registration and leads on to online payment or back to the home
 * screen. startActivity packs the registration result and optional payment data into the Intent,
 * and onCreate reads them back out. initAfterViews then fills the page through refreshPage,
 * choosing between the success rows and a failure notice. The pay button fetches a tip text and
 * asks for confirmation in a dialog before opening the payment browser. backListener reads what
 * the browser reports back and, on a successful payment, moves the user to the home screen's
 * day-order view.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ui.BaseDialog;
import com.ui.BaseListItem;
import com.ui.DialogButtonListener;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.AppointDayRegisterDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.JSRequestDT;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.ui.FYBrowserRL;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;

public class AppointDayResultActivity extends RootActivity {

    /**
     * Registration outcome read from the launching Intent; when null, refreshPage returns early
     * and the layout keeps its default state.
     */
    private AppointDayRegisterDT         appointDayRegisterDT;
    /**
     * Payment data handed unchanged to the payment browser in the dialog's OK handler; it may be
     * null because startActivity only adds it when present.
     */
    private JSResponseDT.PaymentDataEntity paymentDataEntity;

    @BindView(R.id.toolbar)
    Toolbar       toolbar;
    @BindView(R.id.icon_iv)
    ImageView     iconIv;
    @BindView(R.id.result_lab)
    TextView      resultLab;
    @BindView(R.id.result_bli1)
    BaseListItem  resultBli1;
    @BindView(R.id.result_bli2)
    BaseListItem  resultBli2;
    @BindView(R.id.result_bli3)
    BaseListItem  resultBli3;
    @BindView(R.id.result_bli4)
    BaseListItem  resultBli4;
    @BindView(R.id.result_bli5)
    BaseListItem  resultBli5;
    @BindView(R.id.notify_tv)
    TextView      notifyTv;
    @BindView(R.id.pay_tv)
    TextView      payTv;
    @BindView(R.id.ok_tv)
    TextView      okTv;
    @BindView(R.id.scroll_ll)
    LinearLayout  scrollLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are read before setContentView and bind, so they are ready by the time
        // initAfterViews calls refreshPage.
        appointDayRegisterDT = BaseDT.readObjFromIntent(getIntent(), AppointDayRegisterDT.class);
        paymentDataEntity = BaseDT.readObjFromIntent(getIntent(), JSResponseDT.PaymentDataEntity.class);
        setContentView(R.layout.activity_appoint_day_result);
        ButterKnife.bind(this);
    }

    /**
     * Each argument is added to the Intent only when non-null, so the started activity must cope
     * with either extra being absent.
     */
    public static void startActivity(Context context, AppointDayRegisterDT appointDayRegisterDT, JSResponseDT.PaymentDataEntity paymentDataEntity) {
        Intent intent = new Intent(context, AppointDayResultActivity.class);
        if(appointDayRegisterDT != null){
            BaseDT.addToIntentExtr(intent, appointDayRegisterDT);
        }
        if(paymentDataEntity != null){
            BaseDT.addToIntentExtr(intent, paymentDataEntity);
        }
        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "当日挂号结果");
        refreshPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same route as the back key, so leaving this page always
        // goes to the home screen rather than the previous page.
        if (item.getItemId() == android.R.id.home) {
            ok_tv();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshPage() {
        if(appointDayRegisterDT == null){
            return;
        }
        // A code of 0 is treated as success and any other value as failure. The success branch
        // leaves the title label and icon as the layout defines them and only fills the five
        // detail rows.
        if(appointDayRegisterDT.code == 0){
            AppTipInfoDT.refreshAppointDayNotify(getActivity(), notifyTv);
            notifyTv.setVisibility(View.VISIBLE);
            resultBli1.setVisibility(View.VISIBLE);
            resultBli2.setVisibility(View.VISIBLE);
            resultBli3.setVisibility(View.VISIBLE);
            resultBli4.setVisibility(View.VISIBLE);
            resultBli5.setVisibility(View.VISIBLE);
            // On success only the pay button is offered, so the user leaves the page through back
            // or the toolbar arrow, both of which run ok_tv.
            okTv.setVisibility(View.GONE);
            payTv.setVisibility(View.VISIBLE);

            resultBli1.setContent("支付发票号", appointDayRegisterDT.invoiceno).setTextSmall().divGone();
            resultBli2.setContent("看诊序号", appointDayRegisterDT.seeno).setTextSmall().divGone();
            resultBli3.setContent("门诊号", appointDayRegisterDT.clinicno).setTextSmall().divGone();
            resultBli4.setContent("挂号时间", appointDayRegisterDT.submittime).setTextSmall().divGone();
            resultBli5.setContent("排班日期", appointDayRegisterDT.getSchDateStr()).setTextSmall().divGone();
        }else{
            // On failure every row and both buttons are hidden, leaving just the failure label and
            // error icon.
            resultLab.setText("挂号失败!");
            iconIv.setImageResource(R.drawable.error);
            notifyTv.setVisibility(View.GONE);
            resultBli1.setVisibility(View.GONE);
            resultBli2.setVisibility(View.GONE);
            resultBli3.setVisibility(View.GONE);
            resultBli4.setVisibility(View.GONE);
            resultBli5.setVisibility(View.GONE);
            okTv.setVisibility(View.GONE);
            payTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        ok_tv();
    }

    @OnClick(R.id.ok_tv)
    void ok_tv() {
        // The page is finished before home is started, so it is not left in the back stack behind
        // the home screen.
        finish();
        startActivity(HomeActivity.getHomeIntent(getActivity()));
    }

    @OnClick(R.id.pay_tv)
    void onLinePay() {
        // Fetches tip number 9, and tipInfoCallback handles the result. Payment only starts from
        // that callback, and only if the tip and its entry 1 exist.
        AppTipInfoDT.getNotifyStr(getActivity(),9, tipInfoCallback);
    }


    /**
     * Does nothing when the response is null or has no entry with id 1, so in those cases tapping
     * pay has no visible effect.
     */
    private LoaderListener tipInfoCallback = new LoaderListener() {
        @Override
        public void networkCallback(int startId, BaseDT response) {
            if(response != null){
                AppTipInfoDT.TipInfoEntity tipInfoEntity = ((AppTipInfoDT) response).getEntityByID(1);
                if(tipInfoEntity != null){
                    new CommonDiaDialog(getActivity(), false).setDiaTit("提示")
                            .setDiaCon(Html.fromHtml(tipInfoEntity.content))
                            .setOkLab("确定")
                            .setCancelLab("取消")
                            .setCancelListener(new DialogButtonListener() {
                                @Override
                                public boolean onClickListener(BaseDialog dialog, View view) {
                                    return false;
                                }
                            }).setOkListener(new DialogButtonListener() {
                        @Override
                        public boolean onClickListener(BaseDialog dialog, View view) {
                            // Opens the payment page with backListener, so the browser's return
                            // tag is checked against this page's payment state.
                            FYBrowserActivity.startPaymentActivity(getActivity(), APIType.H5NjfyDayPayment, backListener, paymentDataEntity);
                            return false;
                        }
                    }).show();
                }
            }
        }
    };

    /**
     * The tag is parsed as a JSRequestDT. Only when all of these hold does the page close and open
     * home with type "my_day_order": the parse succeeded, the state-change flag is set, data is
     * present, it is a payment return, and the payment succeeded. In any other case the user stays
     * on this page.
     */
    private FYBrowserRL.BrowserBackListener backListener = new FYBrowserRL.BrowserBackListener() {
        @Override
        public void onBrowserBack(String tag) {
            JSRequestDT backImpl = BaseDT.createObj(tag, JSRequestDT.class);
            if(backImpl != null && backImpl.isPaymentStateChange() && backImpl.data != null && backImpl.data.isPaymentBack() && backImpl.data.isPaymentSuccess){
                finish();
                Intent intent = HomeActivity.getHomeIntent(getActivity());
                intent.putExtra("type", "my_day_order");
                startActivity(intent);
            }
        }
    };
}
