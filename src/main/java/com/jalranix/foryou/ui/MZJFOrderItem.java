/*
 * Shows one outpatient payment order as a card of labelled rows, with a detail button and, for
 * unpaid orders only, a pay button. Each refreshContent overload stores its entity on the view
 * through Utils.setViewData, and the click handlers read it back by class. That is how they tell a
 * paid order from an unpaid one without a separate flag. The detail button loads order details and
 * opens MZJFOrderDetailActivity. The pay button first shows a notice dialog, then opens a browser
 * payment page, and when that page returns it asks the owner's listener to refresh.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.ui.OnRefreshListener;
import com.jalranix.foryou.FYBrowserActivity;
import com.jalranix.foryou.MZJFOrderDetailActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.data.MZJFOrderDetailsDT;
import com.jalranix.foryou.data.MZJFOrderPaidListDT;
import com.jalranix.foryou.data.MZJFOrderUnPaidListDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class MZJFOrderItem extends BaseView {

    public MZJFOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mzjf_order_item;
    }

    @Override
    public void initAfterViews() {
    }

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.comLab1)
    ComLabLRItem comLab1;
    @BindView(R.id.comLab2)
    ComLabLRItem comLab2;
    @BindView(R.id.comLab3)
    ComLabLRItem comLab3;
    @BindView(R.id.comLab4)
    ComLabLRItem comLab4;
    @BindView(R.id.comLab5)
    ComLabLRItem comLab5;
    @BindView(R.id.comLab6)
    ComLabLRItem comLab6;
    @BindView(R.id.comLab7)
    ComLabLRItem comLab7;
    @BindView(R.id.comLab8)
    ComLabLRItem comLab8;
    @BindView(R.id.payment_tv)
    TextView paymentTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;

    /**
     * Replaced on every refreshContent call. When null, returning from the payment page refreshes
     * nothing.
     */
    private OnRefreshListener fatherOnRefreshListener;

    /**
     * Fills the card for an unpaid order. Rows 7 and 8 are hidden because this order type fills
     * only six, and the pay button is made visible.
     */
    public void refreshContent(MZJFOrderUnPaidListDT.OrderUnPaidEntity orderUnPaid, OnRefreshListener onRefreshListener) {
        Utils.setViewData(this, orderUnPaid);
        fatherOnRefreshListener = onRefreshListener;

        comLab1.setLabs("就诊卡号", orderUnPaid.cardnum);
        comLab2.setLabs("挂号流水号", orderUnPaid.clinicno);
        comLab3.setLabs("科室名称", orderUnPaid.dept_name);
        comLab4.setLabs("医生姓名", orderUnPaid.getDocName());
        comLab5.setLabs("挂号时间", orderUnPaid.regtime);

        comLab6.setLabs("总金额", orderUnPaid.tot_cost);
        comLab7.setVisibility(View.GONE);
        comLab8.setVisibility(View.GONE);

        paymentTv.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as the unpaid overload, but the pay button is hidden, so do_payment is not
     * reachable from the UI for a paid order.
     */
    public void refreshContent(MZJFOrderPaidListDT.OrderPaidEntity orderPaid, OnRefreshListener onRefreshListener) {
        Utils.setViewData(this, orderPaid);
        fatherOnRefreshListener = onRefreshListener;

        comLab1.setLabs("就诊卡号", orderPaid.cardnum);
        comLab2.setLabs("挂号流水号", orderPaid.clinicno);
        comLab3.setLabs("科室名称", orderPaid.dept_name);
        comLab4.setLabs("医生姓名", orderPaid.getDocName());
        comLab5.setLabs("挂号时间", orderPaid.regtime);

        comLab6.setLabs("总金额", orderPaid.tot_cost);
        comLab7.setVisibility(View.GONE);
        comLab8.setVisibility(View.GONE);

        paymentTv.setVisibility(View.GONE);
    }

    /**
     * Picks the detail API by which entity type was stored on the view, checking unpaid first.
     * Both callbacks pass both entities to the detail activity, and one of them is normally null.
     */
    @OnClick(R.id.detail_tv)
    void detail_tv() {
        final MZJFOrderUnPaidListDT.OrderUnPaidEntity orderUnPaid = Utils.getViewData(MZJFOrderItem.this, MZJFOrderUnPaidListDT.OrderUnPaidEntity.class);
        final MZJFOrderPaidListDT.OrderPaidEntity orderPaid = Utils.getViewData(MZJFOrderItem.this, MZJFOrderPaidListDT.OrderPaidEntity.class);

        if (orderUnPaid != null) {
            // The clinic number comes from the paid entity when one is attached, otherwise from
            // the unpaid one.
            new PageLoader(getContext(), APIType.MZJFUnPaidOrderDetail, APIManager.getMZJFDetailsMap(getContext(), orderPaid != null ? orderPaid.clinicno : orderUnPaid.clinicno), MZJFOrderDetailsDT.class).
                    setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int reqNetEvent, BaseDT baseDT) {
                            // A response that fails checkRespError is dropped here. Only one that
                            // passes is then split on isSuccessful into opening the detail screen
                            // or showing the server's error text.
                            if (PageLoader.checkRespError(reqNetEvent, baseDT, getContext())) {
                                MZJFOrderDetailsDT detailsDT = (MZJFOrderDetailsDT) baseDT;
                                if (detailsDT.isSuccessful()) {
                                    MZJFOrderDetailActivity.startActivity(getContext(), detailsDT, orderPaid, orderUnPaid);
                                } else {
                                    SYSTools.showInfoBox(detailsDT.getErrorDescrible(), getContext());
                                }
                            }
                        }
                    }).startLoad();
        } else if (orderPaid != null) {
            new PageLoader(getContext(), APIType.MZJFPaidOrderDetail, APIManager.getAppointDayCancelMap(getContext(), orderPaid.clinicno), MZJFOrderDetailsDT.class).
                    setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int reqNetEvent, BaseDT baseDT) {
                            if (PageLoader.checkRespError(reqNetEvent, baseDT, getContext())) {
                                MZJFOrderDetailsDT detailsDT = (MZJFOrderDetailsDT) baseDT;
                                // Like the unpaid branch, this starts the detail screen only when
                                // isSuccessful.
                                if (detailsDT.isSuccessful()) {
                                    MZJFOrderDetailActivity.startActivity(getContext(), detailsDT, orderPaid, orderUnPaid);
                                } else {
                                    SYSTools.showInfoBox(detailsDT.getErrorDescrible(), getContext());
                                }
                            }
                        }
                    }).startLoad();
        }
    }

    @OnClick(R.id.payment_tv)
    void payment_tv() {
        // Loads the app notices for 10 and continues in tipInfoCallback. Payment never starts
        // directly from the button.
        AppTipInfoDT.getNotifyStr(getContext(), 10, tipInfoCallback);
    }

    /**
     * Shows the notice with ID 1 as HTML in a confirm dialog. A null response or a missing entry
     * shows nothing, so payment is not offered.
     */
    private LoaderListener tipInfoCallback = new LoaderListener() {
        @Override
        public void networkCallback(int reqNetEvent, BaseDT baseDT) {
            if (baseDT != null) {
                AppTipInfoDT.TipInfoEntity infoEntity = ((AppTipInfoDT) baseDT).getEntityByID(1);
                if(infoEntity != null) {
                    new CommonDiaDialog(MZJFOrderItem.this.getContext(), false).setDiaTit("提示").
                            setDiaCon(Html.fromHtml(infoEntity.content)).
                            setOkLab("确定").setCancelLab("取消").
                            setOkListener(new DialogButtonListener() {
                                @Override
                                public boolean onClickListener(BaseDialog dialog, View view) {
                                    do_payment();
                                    return false;
                                }
                            }).show();}
            }
        }
    };

    /**
     * Reads the unpaid entity stored by refreshContent. If none is stored, nothing happens.
     */
    void do_payment() {
        final MZJFOrderUnPaidListDT.OrderUnPaidEntity orderUnPaid = Utils.getViewData(MZJFOrderItem.this, MZJFOrderUnPaidListDT.OrderUnPaidEntity.class);
        if (orderUnPaid != null) {
            performOrderZzfPay(orderUnPaid);
        }
    }

    /**
     * Builds the payment payload from the default user entity and the order, then opens the H5
     * payment page with paymentCallBack as its return hook.
     */
    private void performOrderZzfPay(MZJFOrderUnPaidListDT.OrderUnPaidEntity orderUnPaid) {//门诊缴费
        JSResponseDT.PaymentDataEntity dataEntity = new JSResponseDT.PaymentDataEntity();
        dataEntity.initData(getContext(), UserInfo.getDefaultEntity(getContext()), orderUnPaid);
        FYBrowserActivity.startPaymentActivity(getContext(), APIType.H5NjfyOrderPayment, paymentCallBack, dataEntity);
    }

    /**
     * Runs when the browser page goes back. The parent list is refreshed whatever paymentResult
     * says, so the list shows the server's current state.
     */
    private FYBrowserRL.BrowserBackListener paymentCallBack = new FYBrowserRL.BrowserBackListener() {
        @Override
        public void onBrowserBack(String paymentResult) {
            if (fatherOnRefreshListener != null) {
                fatherOnRefreshListener.doRefresh(null);
            }
        }
    };
}
