/*
 * Shows the outcome of an appointment request and offers the next step: back to the home screen,
 * or online payment. startActivity puts the result and optional payment data into the Intent, and
 * onCreate reads them back before inflating and binding the views. initAfterViews sets the toolbar
 * and fills the page through refreshPage. Back, the toolbar home item and the OK button all finish
 * and open the home screen. The pay button fetches a tip text, shows it in a confirm dialog, and
 * on confirm opens a payment page whose back callback returns to home with a "my_order" extra when
 * payment succeeded.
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

import com.tool.utils.StrFormatUtil;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.AppointResultDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.JSRequestDT;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.ui.FYBrowserRL;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;

/**
 * 预约结果界面
 */
public class AppointResultActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.result_lab)
    TextView resultLab;
    @BindView(R.id.result_con)
    TextView resultCon;
    @BindView(R.id.notify_tv)
    TextView notifyTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;

    private AppointResultDT appointResultDT;
    private JSResponseDT.PaymentDataEntity paymentDataEntity;

    /**
     * Either argument may be null, and a null one is left out of the Intent; the payment data is
     * later handed unchanged to the payment page.
     */
    public static void startActivity(Context context, AppointResultDT appointResultDT, JSResponseDT.PaymentDataEntity paymentDataEntity) {
        Intent intent = new Intent(context, AppointResultActivity.class);
        if (appointResultDT != null) {
            BaseDT.addToIntentExtr(intent, appointResultDT);
        }
        if (paymentDataEntity != null) {
            BaseDT.addToIntentExtr(intent, paymentDataEntity);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are read from the extras that startActivity stored, each looked up by its
        // class.
        appointResultDT = BaseDT.readObjFromIntent(getIntent(), AppointResultDT.class);
        paymentDataEntity = BaseDT.readObjFromIntent(getIntent(), JSResponseDT.PaymentDataEntity.class);
        setContentView(R.layout.activity_appoint_result);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "预约结果");
        refreshPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through ok_tv rather than a plain finish, so the user lands on
        // the home screen as with the OK button.
        if (item.getItemId() == android.R.id.home) {
            ok_tv();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Without a result the layout keeps its default content. Code 0 means success: with verifycode
     * "1234" the text reads "您的预约验证码 1234" with "1234" drawn in blue500, and the pay button
     * appears only when canOnlinePay() allows it.
     */
    public void refreshPage() {
        if (appointResultDT == null) return;
        if (appointResultDT.code == 0) {
            resultCon.setText(StrFormatUtil.getHighLightStr("您的预约验证码 " + appointResultDT.verifycode, appointResultDT.verifycode, getResources().getColor(R.color.blue500)));
            payTv.setVisibility(appointResultDT != null && appointResultDT.canOnlinePay() ? View.VISIBLE : View.GONE);
            AppTipInfoDT.refreshAppointNotify(getActivity(), notifyTv);
            notifyTv.setVisibility(View.VISIBLE);
        } else {//预约失败！
            payTv.setVisibility(View.GONE);
            resultLab.setText("预约失败!");
            resultCon.setText(appointResultDT.status);
            iconIv.setImageResource(R.drawable.error);
            notifyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Back is routed to ok_tv so this screen never simply returns to the one below it.
     */
    @Override
    public void onBackPressed() {
        ok_tv();
    }

    @OnClick(R.id.ok_tv)
    void ok_tv() {
        // The activity is finished first, but it stays valid until the method returns, so
        // startActivity still works from it.
        finish();
        startActivity(HomeActivity.getHomeIntent(getActivity()));
    }

    @OnClick(R.id.pay_tv)
    void onLinePay() {
        // Nothing is shown at once; the dialog appears only when tipInfoCallback receives the tip
        // data for id 8.
        AppTipInfoDT.getNotifyStr(getActivity(), 8, tipInfoCallback);
    }

    /**
     * Does nothing when the response object is null or has no entry with ID 1; otherwise shows
     * that entry's HTML content in a confirm dialog before payment.
     */
    private LoaderListener tipInfoCallback = new LoaderListener() {
        @Override
        public void networkCallback(int respCode, BaseDT obj) {
            if (obj != null) {
                AppTipInfoDT tipInfoDT = (AppTipInfoDT) obj;
                AppTipInfoDT.TipInfoEntity tipInfoEntity = tipInfoDT.getEntityByID(1);
                if (tipInfoEntity != null) {
                    new CommonDiaDialog(getActivity(), false).setDiaTit("提示")
                            .setDiaCon(Html.fromHtml(tipInfoEntity.content))
                            .setOkLab("确定").setCancelLab("取消")
                            .setCancelListener(new DialogButtonListener() {
                                @Override
                                public boolean onClickListener(BaseDialog dialog, View view) {
                                    return false;
                                }
                            })
                            .setOkListener(new DialogButtonListener() {
                                @Override
                                public boolean onClickListener(BaseDialog dialog, View view) {
                                    // backListener is passed so the payment page's result comes
                                    // back to this screen; paymentDataEntity is whatever
                                    // startActivity received, possibly null.
                                    FYBrowserActivity.startPaymentActivity(getActivity(), APIType.H5NjfyPayment, backListener, paymentDataEntity);
                                    return false;
                                }
                            })
                            .show();
                }
            }
        }
    };

    /**
     * Only a response that parses to a payment state change carrying payment-back data with
     * isPaymentSuccess set leads to home with "type"="my_order"; a failed payment or an
     * unparseable string leaves this screen open.
     */
    private FYBrowserRL.BrowserBackListener backListener = new FYBrowserRL.BrowserBackListener() {
        @Override
        public void onBrowserBack(String response) {
            JSRequestDT jsRequestDT = BaseDT.createObj(response, JSRequestDT.class);
            if (jsRequestDT != null && jsRequestDT.isPaymentStateChange() && jsRequestDT.data != null && jsRequestDT.data.isPaymentBack()) {
                if (jsRequestDT.data.isPaymentSuccess) {
                    finish();
                    Intent intent = HomeActivity.getHomeIntent(getActivity());
                    intent.putExtra("type", "my_order");
                    startActivity(intent);
                }
            }
        }
    };
}
