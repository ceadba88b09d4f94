/*
 * Fills one order card in the user's order list and handles its cancel and pay buttons. One
 * refreshContent overload takes an appointment order (AppointOrderListDT) and the other takes a
 * same-day registration order (AppointDayOrderListDT). Each overload attaches the entity to the
 * view with Utils.setViewData and keeps the refresh layout. The click handlers later read the
 * entity back with Utils.getViewData, and whether an appointment entity is found there picks the
 * dialog text, the tip request, the payment API type and the cancel request. After a successful
 * cancel, or on return from the payment page, the shared materialRefreshLayout is refreshed if it
 * is visible.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.StrFormatUtil;
import com.tool.utils.Utils;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.ui.refresh.MaterialRefreshLayout;
import com.jalranix.foryou.FYBrowserActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.AppointDayOrderListDT;
import com.jalranix.foryou.data.AppointOrderListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

/**
 * View
 *
 * 预约--我的订单 视图
 */
public class AppointMyOrderItem extends BaseView {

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

    @BindView(R.id.comLab9)
    ComLabLRItem comLab9;

    @BindView(R.id.comLab10)
    ComLabLRItem comLab10;

    @BindView(R.id.comLab11)
    ComLabLRItem comLab11;

    @BindView(R.id.notify_tv)
    TextView notifyTv;

    @BindView(R.id.payment_tv)
    TextView paymentTv;

    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    @BindView(R.id.status_tv)
    TextView statusTv;

    /**
     * Set by each refreshContent call and used only to reload the list after paying or cancelling.
     * It may be null, and each use checks for that.
     */
    private MaterialRefreshLayout materialRefreshLayout;

    public AppointMyOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs when the tip text for an appointment payment arrives. A null response, or no tip entry
     * for id 1, means no dialog and no payment. Otherwise the tip is shown and pressing OK starts
     * do_yygh_payment.
     */
    private LoaderListener tipInfoCallback = new LoaderListener() {
        @Override
        public void networkCallback(int type, BaseDT dt) {
            if (dt == null) {
                return;
            }

            AppTipInfoDT.TipInfoEntity e = ((AppTipInfoDT) dt).getEntityByID(1);
            if (e == null) {
                return;
            }

            // Html.fromHtml turns the tip's HTML content into styled text for the dialog body.
            new CommonDiaDialog(getContext(), false)
                    .setDiaTit("提示")
                    .setDiaCon(Html.fromHtml(e.content))
                    .setOkLab("确定")
                    .setCancelLab("取消")
                    .setOkListener(new DialogButtonListener() {
                        @Override
                        public boolean onClickListener(BaseDialog dialog, View v) {
                            do_yygh_payment();
                            return false;
                        }
                    })
                    .show();
        }
    };

    /**
     * Same flow as tipInfoCallback, but OK leads to do_drgh_payment for a same-day registration
     * order.
     */
    private LoaderListener tipInfoDRGHCallback = new LoaderListener() {
        @Override
        public void networkCallback(int type, BaseDT dt) {
            if (dt == null) {
                return;
            }

            AppTipInfoDT.TipInfoEntity e = ((AppTipInfoDT) dt).getEntityByID(1);
            if (e == null) {
                return;
            }

            new CommonDiaDialog(getContext(), false)
                    .setDiaTit("提示")
                    .setDiaCon(Html.fromHtml(e.content))
                    .setOkLab("确定")
                    .setCancelLab("取消")
                    .setOkListener(new DialogButtonListener() {
                        @Override
                        public boolean onClickListener(BaseDialog dialog, View v) {
                            do_drgh_payment();
                            return false;
                        }
                    })
                    .show();
        }
    };

    /**
     * Fills the card from an appointment order. The history flag is stored on the entity itself
     * before the entity is attached as this view's data.
     */
    public void refreshContent(AppointOrderListDT.AppointOrderEntity entity, MaterialRefreshLayout rl, boolean isHistory) {
        entity._isHistory = isHistory;

        // Attaching the entity here is what lets the cancel and pay handlers find the order later.
        Utils.setViewData(this, entity);
        this.materialRefreshLayout = rl;
        // 预约科室
        comLab1.setLabs("预约科室", entity.depname)
                .setLabRCol(R.color.blue400);

        // Without a doctor name the doctor row is hidden; otherwise it shows the name and the
        // level joined by one space.
        if (TextUtils.isEmpty(entity.docname)) {
            // 预约医生
            comLab2.setVisibility(GONE);
        } else {
            comLab2.setVisibility(VISIBLE);
            comLab2.setLabs("预约医生", entity.docname + " " + entity.levelname);
        }

        // 候诊时间
        comLab3.setLabs("候诊时间", String.format("%s %s %s %s",
                entity.schdate,
                StrFormatUtil.getWeekDay(entity.schdate),
                entity.getSchtime(),
                entity.starttime));

        // 就诊人姓名
        comLab4.setLabs("就诊人名", entity.username);
        // 验证码
        comLab5.setLabs("验证码", entity.verifycode);
        // 证件号
        comLab6.setLabs("证件号", entity.cardno)
                .setLabRCol(R.color.blue400);
        // 就诊卡号
        comLab7.setVisibility(VISIBLE);
        comLab7.setLabs("就诊卡号", entity.medicalcard);

        // Rows 8 to 11 and the notice are hidden on every call, because the same card may be
        // refreshed with another order. They are shown again only for paid orders with non-empty
        // values, and comLab9 and the notice stay hidden in this overload.
        comLab8.setVisibility(GONE);
        comLab9.setVisibility(GONE);
        comLab10.setVisibility(GONE);
        comLab11.setVisibility(GONE);
        notifyTv.setVisibility(GONE);

        if (entity.isPaid()) {
            if (!TextUtils.isEmpty(entity.invoiceno)) {
                comLab8.setVisibility(VISIBLE);
                // 发票号
                comLab8.setLabs("发票号", entity.invoiceno);
            }

            if (!TextUtils.isEmpty(entity.address)) {
                comLab10.setVisibility(VISIBLE);
                // 就诊地点
                comLab10.setLabs("就诊地点", entity.address);
            }

            // schcharge is parsed as a float and formatted by StrFormatUtil with a yuan suffix.
            // Text that is not a number makes Float.parseFloat throw NumberFormatException.
            if (!TextUtils.isEmpty(entity.schcharge)) {
                comLab11.setVisibility(VISIBLE);
                // 诊查费
                comLab11.setLabs("诊查费", StrFormatUtil.getFormatFloats(Float.parseFloat(entity.schcharge)) + " 元");
            }
        }

        // Status text and its background come from the entity. Each button shows only when the
        // entity allows cancelling or online payment.
        statusTv.setText(entity.getStateLab());
        statusTv.setBackgroundResource(entity.getStateLabBg());

        cancelTv.setVisibility(entity.canCancel() ? VISIBLE : GONE);
        paymentTv.setVisibility(entity.canOnlinePay() ? VISIBLE : GONE);
    }

    /**
     * Fills the card from a same-day registration order. It follows the appointment overload but
     * shows no verification code and moves the ID and card numbers up to rows 5 and 6. It also
     * adds the visit number, can show a notice and sets the cancel button text.
     */
    public void refreshContent(AppointDayOrderListDT.AppointOrderEntity entity, MaterialRefreshLayout rl, boolean isHistory) {
        entity._isHistory = isHistory;

        Utils.setViewData(this, entity);
        this.materialRefreshLayout = rl;
        // 挂号科室
        comLab1.setLabs("挂号科室", entity.depname)
                .setLabRCol(R.color.blue400);

        if (TextUtils.isEmpty(entity.docname)) {
            // 挂号医生
            comLab2.setVisibility(GONE);
        } else {
            comLab2.setVisibility(VISIBLE);
            comLab2.setLabs("挂号医生", entity.docname + " " + entity.levelname);
        }

        // 候诊时间
        comLab3.setLabs("候诊时间", String.format("%s %s %s %s",
                entity.schdate,
                StrFormatUtil.getWeekDay(entity.schdate),
                entity.getSchtime(),
                entity.starttime));

        // 就诊人姓名
        comLab4.setLabs("就诊人名", entity.username);
        // 证件号
        comLab5.setLabs("证件号", entity.cardno)
                .setLabRCol(R.color.blue400);
        // 就诊卡号
        comLab6.setLabs("就诊卡号", entity.medicalcard);

        // notifyTv is reset too, because a notice can be shown below.
        comLab7.setVisibility(GONE);
        comLab8.setVisibility(GONE);
        comLab9.setVisibility(GONE);
        comLab10.setVisibility(GONE);
        comLab11.setVisibility(GONE);
        notifyTv.setVisibility(GONE);

        // Paid rows fill comLab7 down to comLab10 in a fixed order, each only when its value is
        // non-empty; comLab11 stays hidden here.
        if (entity.isPaid()) {
            if (!TextUtils.isEmpty(entity.invoiceno)) {
                comLab7.setVisibility(VISIBLE);
                // 发票号
                comLab7.setLabs("发票号", entity.invoiceno);
            }

            if (!TextUtils.isEmpty(entity.seeno)) {
                comLab8.setVisibility(VISIBLE);
                // 就诊序号
                comLab8.setLabs("就诊序号", entity.seeno);
            }

            if (!TextUtils.isEmpty(entity.address)) {
                comLab9.setVisibility(VISIBLE);
                // 就诊地点
                comLab9.setLabs("就诊地点", entity.address);
            }

            if (!TextUtils.isEmpty(entity.schcharge)) {
                comLab10.setVisibility(VISIBLE);
                // 诊查费
                comLab10.setLabs("诊查费", StrFormatUtil.getFormatFloats(Float.parseFloat(entity.schcharge)) + " 元");
            }
        }


        // When the entity asks for a notice, AppTipInfoDT.refresDQGHItemNotify fills notifyTv with
        // it.
        if (entity.needDisplyNotify()) {
            notifyTv.setVisibility(VISIBLE);
            AppTipInfoDT.refresDQGHItemNotify(getContext(), notifyTv);
        }

        statusTv.setText(entity.getStateLab());
        statusTv.setBackgroundResource(entity.getStateLabBg());

        // Only this overload sets the cancel button text.
        cancelTv.setText("取消挂号");
        cancelTv.setVisibility(entity.canCancel() ? VISIBLE : GONE);
        paymentTv.setVisibility(entity.canOnlinePay() ? VISIBLE : GONE);
    }

    /**
     * Asks for confirmation before cancelling. A found appointment entity picks the appointment
     * wording and anything else picks the registration wording; OK calls cancelPayment.
     */
    @OnClick(R.id.cancel_tv) void cancel_tv() {
        AppointOrderListDT.AppointOrderEntity e = Utils.getViewData(this, AppointOrderListDT.AppointOrderEntity.class);

        new CommonDiaDialog(getContext(), true)
                .setDiaTit("提示")
                .setDiaCon(e != null ? "您确定要取消您的预约吗?" : "您确定要取消您的挂号吗?")
                .setOkLab("确定")
                .setCancelLab("不取消")
                .setOkListener(new DialogButtonListener() {
                    @Override
                    public boolean onClickListener(BaseDialog dialog, View v) {
                        cancelPayment();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Fetches a tip before paying: 8 with tipInfoCallback for an appointment order, otherwise 9
     * with tipInfoDRGHCallback. Payment starts only from those callbacks' OK button.
     */
    @OnClick(R.id.payment_tv) void payment_tv() {
        AppointOrderListDT.AppointOrderEntity e = Utils.getViewData(this, AppointOrderListDT.AppointOrderEntity.class);
        AppointDayOrderListDT.AppointOrderEntity ed = Utils.getViewData(this, AppointDayOrderListDT.AppointOrderEntity.class);

        if (e != null) {
            AppTipInfoDT.getNotifyStr(getContext(), 8, tipInfoCallback);
        } else {
            AppTipInfoDT.getNotifyStr(getContext(), 9, tipInfoDRGHCallback);
        }
    }

    /**
     * Builds the payment data from the attached appointment entity and opens the payment page for
     * APIType.H5NjfyPayment. It returns without doing anything if no appointment entity is
     * attached.
     */
    void do_yygh_payment() {
        AppointOrderListDT.AppointOrderEntity e = Utils.getViewData(this, AppointOrderListDT.AppointOrderEntity.class);
        if (e == null) {
            return;
        }

        JSResponseDT.PaymentDataEntity entity = new JSResponseDT.PaymentDataEntity();
        entity.initData(getContext(), e);

        FYBrowserActivity.startPaymentActivity(getContext(),
                APIType.H5NjfyPayment,
                new FYBrowserRL.BrowserBackListener() {
                    // When the user comes back from the payment page, the list is reloaded so the
                    // new payment state shows, but only if the refresh layout exists and is
                    // visible.
                    @Override
                    public void onBrowserBack(String url) {
                        if(materialRefreshLayout != null && materialRefreshLayout.getVisibility() == VISIBLE) {
                            materialRefreshLayout.autoRefresh();
                        }
                    }
                },
                entity);
    }

    /**
     * Same as do_yygh_payment, but for a same-day registration entity and with
     * APIType.H5NjfyDayPayment.
     */
    void do_drgh_payment() {
        AppointDayOrderListDT.AppointOrderEntity e = Utils.getViewData(this, AppointDayOrderListDT.AppointOrderEntity.class);
        if (e == null) {
            return;
        }

        JSResponseDT.PaymentDataEntity entity = new JSResponseDT.PaymentDataEntity();
        entity.initData(getContext(), e);

        FYBrowserActivity.startPaymentActivity(getContext(),
                APIType.H5NjfyDayPayment,
                new FYBrowserRL.BrowserBackListener() {
                    @Override
                    public void onBrowserBack(String url) {
                        if(materialRefreshLayout != null && materialRefreshLayout.getVisibility() == VISIBLE) {
                            materialRefreshLayout.autoRefresh();
                        }
                    }
                },
                entity);
    }

    /**
     * Sends the cancel request that matches the attached entity: an appointment is cancelled by
     * its numid, otherwise the registration is cancelled by its clinicno. In either case, a
     * success message and a list refresh follow only when PageLoader.checkRespError returns true.
     */
    private void cancelPayment() {
        AppointOrderListDT.AppointOrderEntity e = Utils.getViewData(this, AppointOrderListDT.AppointOrderEntity.class);
        AppointDayOrderListDT.AppointOrderEntity ed = Utils.getViewData(this, AppointDayOrderListDT.AppointOrderEntity.class);

        if (e != null) {
            new PageLoader(getContext(), APIType.AppointCancel, APIManager.getAppointCancelMap(getContext(), e.numid), BaseDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(final int type, final BaseDT dto) {
                            if (PageLoader.checkRespError(type, dto, getContext())) {
                                SYSTools.showInfoBox("预约取消成功!", getContext());
                                if (materialRefreshLayout != null && materialRefreshLayout.getVisibility() == VISIBLE) {
                                    materialRefreshLayout.autoRefresh();
                                }
                            }
                        }
                    })
                    .startLoad();
        } else {
            // This branch reads ed.clinicno directly, so it relies on a registration entity being
            // attached whenever no appointment entity is.
            new PageLoader(getContext(), APIType.AppointDayCancel, APIManager.getAppointDayCancelMap(getContext(), ed.clinicno), BaseDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(final int type, final BaseDT dto) {
                            if (PageLoader.checkRespError(type, dto, getContext())) {
                                SYSTools.showInfoBox("挂号取消成功!", getContext());
                                if (materialRefreshLayout != null && materialRefreshLayout.getVisibility() == VISIBLE) {
                                    materialRefreshLayout.autoRefresh();
                                }
                            }
                        }
                    })
                    .startLoad();
        }
    }

    /**
     * Layout inflated for this card. It must contain every id that AppointMyOrderItem_ViewBinding
     * looks up.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.appoint_my_order_item;
    }

    @Override
    public void initAfterViews() {
    }

}
