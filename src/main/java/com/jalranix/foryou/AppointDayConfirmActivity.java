/*
 * Shows the confirmation screen for a same-day appointment and then runs the booking and the
 * hand-off to payment. onCreate reads the appointment and department objects from the launching
 * Intent and binds the views, and initAfterViews fills the appointment rows and loads the default
 * patient. Tapping the order button checks the cached default patient and medical card, looks the
 * patient up by card, and registers the appointment. It then fetches a tip and shows a dialog that
 * either opens the payment browser or jumps to the day-order list. Results from the member and
 * card screens reload the default patient, and a successful payment reported back by the browser
 * also jumps to the order list.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.StrFormatUtil;
import com.ui.BaseDialog;
import com.ui.BaseListItem;
import com.ui.DialogButtonListener;
import com.ui.ErrorPage;
import com.jalranix.foryou.data.AccountDefaultDT;
import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.AppointCfmDT;
import com.jalranix.foryou.data.AppointDayFindPatientDT;
import com.jalranix.foryou.data.AppointDayRegisterDT;
import com.jalranix.foryou.data.AppointDptListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.InputSet;
import com.jalranix.foryou.data.JSRequestDT;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.data.MedCardTypesDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.ui.FYBrowserRL;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

/**
 * appointCfmDT and curDepItem come only from the Intent extras written by startActivity, so either
 * can be null if the caller passed null there.
 */
public class AppointDayConfirmActivity extends RootActivity {

    /**
     * The appointment being confirmed; its fields fill the detail rows and the register request,
     * and it is copied into the payment data.
     */
    private AppointCfmDT appointCfmDT;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_lab_tv)
    TextView userLabTv;
    @BindView(R.id.update_tv)
    TextView updateTv;
    @BindView(R.id.name_bli)
    BaseListItem nameBli;
    @BindView(R.id.tel_bli)
    BaseListItem telBli;
    @BindView(R.id.id_bli)
    BaseListItem idBli;
    @BindView(R.id.card_ll)
    LinearLayout cardLl;
    @BindView(R.id.error_page)
    ErrorPage errorPage;
    @BindView(R.id.empty_card_ll)
    LinearLayout emptyCardLl;
    @BindView(R.id.detail_lab_tv)
    TextView detailLabTv;
    @BindView(R.id.doc_bli)
    BaseListItem docBli;
    @BindView(R.id.dpt_bli)
    BaseListItem dptBli;
    @BindView(R.id.time_bli)
    BaseListItem timeBli;
    @BindView(R.id.price_bli)
    BaseListItem priceBli;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.notify_tv)
    TextView notifyTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private AppointDptListDT.DepListEntity curDepItem;
    @BindView(R.id.type_bli)
    BaseListItem typeBli;
    @BindView(R.id.med_user_lab_tv)
    TextView medUserLabTv;
    @BindView(R.id.med_update_tv)
    TextView medUpdateTv;
    @BindView(R.id.med_name_bli)
    BaseListItem medNameBli;
    @BindView(R.id.med_id_bli)
    BaseListItem medIdBli;
    @BindView(R.id.med_card_ll)
    LinearLayout medCardLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the extras that startActivity wrote with BaseDT.addToIntentExtr, matched by
        // class.
        appointCfmDT = BaseDT.readObjFromIntent(getIntent(), AppointCfmDT.class);
        curDepItem = BaseDT.readObjFromIntent(getIntent(), AppointDptListDT.DepListEntity.class);
        setContentView(R.layout.activity_appoint_day_confirm);
        // Binding must follow setContentView, because the one-argument binding searches the
        // window's decor view for every required id.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every request code and result, including a cancelled one. So returning
        // from either the member picker (Req_Code100) or the card detail screen (Req_Code300)
        // forces a network reload instead of trusting the cached patient.
        loadDefaultCard(true);//刷新默认就诊人
    }

    /**
     * A null argument is skipped, so the started screen then has no extra of that type.
     */
    public static void startActivity(Context context, AppointCfmDT appointCfmDT, AppointDptListDT.DepListEntity curDepItem) {
        Intent intent = new Intent(context, AppointDayConfirmActivity.class);
        if (appointCfmDT != null) {
            BaseDT.addToIntentExtr(intent, appointCfmDT);
        }
        if (curDepItem != null) {
            BaseDT.addToIntentExtr(intent, curDepItem);
        }
        context.startActivity(intent);
    }

    /**
     * Cached lookups for openSelectMecCard. The card types are loaded once and kept for the
     * activity's life; the member list is kept but reloaded whenever it lacks the default
     * patient's cardno.
     */
    private MedCardTypesDT medCardTypesDT;
    private AccountMemberListDT memberListDT;

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "当日挂号");
        refreshPage();
    }

    /**
     * Fills the fixed appointment rows once, then the patient section and the notice text.
     */
    private void refreshPage() {
        if (appointCfmDT != null) {
            // Only Type_Day_Expert counts as the expert clinic; every other type value shows the
            // general clinic label and hides the doctor row.
            typeBli.setContent("挂号类型", appointCfmDT.type == AppointCfmDT.Type_Day_Expert ? "专家门诊" : "普通门诊").setTextSmall().divGone();
            if (appointCfmDT.type == AppointCfmDT.Type_Day_Expert) {//专家门诊
                docBli.setContent("医生", appointCfmDT.docName + " " + appointCfmDT.docLevel).setTextSmall().divGone();
            } else {
                docBli.setVisibility(View.GONE);
            }
            dptBli.setContent("科室", appointCfmDT.depName).setTextSmall().divGone();
            timeBli.setContent("候诊时间", "当日 " + appointCfmDT.startTime).setTextSmall().divGone();
            // schCharge is a string and must parse as a float, or Float.parseFloat throws
            // NumberFormatException. For example, "12.5" is parsed and passed through
            // StrFormatUtil.getFormatFloats before the unit suffix is added.
            priceBli.setContent("诊查费", StrFormatUtil.getFormatFloats(Float.parseFloat(appointCfmDT.schCharge)) + " 元").setTextSmall().divGone();
        }
        // Passing false lets an already cached default patient be drawn without a network call.
        loadDefaultCard(false);
        AppTipInfoDT.refreshAppointDayNotify(getActivity(), notifyTv);
    }

    /**
     * 加载默认就诊人
     */
    private void loadDefaultCard(boolean isForceLoad) {
        // When isForceLoad is false and the cache holds a patient, that patient is drawn at once.
        // Otherwise the default is reloaded, and the callback reads the cache again.
        AccountDefaultDT.DefaultEntity defaultEntity = UserInfo.getDefaultEntity(getActivity());
        if (!isForceLoad && !defaultEntity.isEmpty()) {
            refreshDefaultUser(defaultEntity, false);
            return;
        }
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        userInfo.reloadDefaultEntity(getActivity(), new LoaderListener() {
            @Override
            public void networkCallback(int code, BaseDT dt) {
                // Both branches re-read the cached entity after the reload. Only a non-200 code
                // draws the retry page, whatever the entity holds.
                if (code == 200) {
                    AccountDefaultDT.DefaultEntity defaultEntity1 = UserInfo.getDefaultEntity(getActivity());
                    refreshDefaultUser(defaultEntity1, false);
                } else {
                    AccountDefaultDT.DefaultEntity defaultEntity1 = UserInfo.getDefaultEntity(getActivity());
                    refreshDefaultUser(defaultEntity1, true);
                }
            }
        }, false, false);
    }

    /**
     * Chooses one of three states: a load error with a retry prompt, no patient with an
     * add-patient prompt, or the patient shown. In the third state a missing medical card adds an
     * add-card prompt. The method is called again on every reload, so each branch sets the
     * visibility of every section it touches.
     */
    private void refreshDefaultUser(AccountDefaultDT.DefaultEntity defaultEntity, boolean isError) {
        if (isError) {
            emptyCardLl.setVisibility(View.VISIBLE);
            cardLl.setVisibility(View.GONE);
            medCardLl.setVisibility(View.GONE);
            errorPage.updateIsEmpty(false);
            errorPage.updateErrorPage(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry forces a network reload rather than reusing the cached entity.
                    loadDefaultCard(true);
                }
            }, R.drawable.loading_empty, "获取就诊人信息失败，请重试！", "重试");
            errorPage.smallSize();
        } else if (defaultEntity.isEmpty()) {
            errorPage.updateIsEmpty(true);
            errorPage.updateErrorPage(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member screen is opened for a result, so onActivityResult reloads the
                    // default patient when it closes.
                    AccountMemberActivity.startForResultActivity(getActivity(), AccountMemberActivity.Sel_Mode_Com, Req_Code100);
                }
            }, R.drawable.loading_empty, "无挂号就诊人信息，请添加！", "添加就诊人");
            errorPage.smallSize();
            emptyCardLl.setVisibility(View.VISIBLE);
            cardLl.setVisibility(View.GONE);
            medCardLl.setVisibility(View.GONE);
        } else {

            emptyCardLl.setVisibility(View.GONE);
            cardLl.setVisibility(View.VISIBLE);

            // Each row is hidden when its field is empty and shown otherwise, because the same
            // views are reused across refreshes.
            if (TextUtils.isEmpty(defaultEntity.username)) {
                nameBli.setVisibility(View.GONE);
            } else {
                nameBli.setVisibility(View.VISIBLE);
                nameBli.setContent(InputSet.getIDT(1014).lab, defaultEntity.username).setTextSmall().divGone();
            }

            if (TextUtils.isEmpty(defaultEntity.mobileno)) {
                telBli.setVisibility(View.GONE);
            } else {
                telBli.setVisibility(View.VISIBLE);
                telBli.setContent(InputSet.getIDT(1013).lab, defaultEntity.mobileno).setTextSmall().divGone();
            }

            if (TextUtils.isEmpty(defaultEntity.cardno)) {
                idBli.setVisibility(View.GONE);
            } else {
                idBli.setVisibility(View.VISIBLE);
                // The label of the id row comes from the entity's card type rather than a fixed
                // text.
                idBli.setContent(defaultEntity.getCardtypeLab(), defaultEntity.cardno).setTextSmall().divGone();
            }

            // In this branch cardLl stays visible, so the patient details appear together with the
            // add-card prompt while medCardLl is hidden.
            if (defaultEntity.misMedicalCard()) {
                errorPage.updateIsEmpty(true);
                errorPage.updateErrorPage(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSelectMecCard();
                    }
                }, R.drawable.loading_empty, "当日挂号需要就诊卡信息，请添加！", "添加就诊卡");
                errorPage.smallSize();
                emptyCardLl.setVisibility(View.VISIBLE);
                medCardLl.setVisibility(View.GONE);
            } else {
                medCardLl.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(defaultEntity.medicalcardname)) {
                    medNameBli.setVisibility(View.GONE);
                } else {
                    medNameBli.setVisibility(View.VISIBLE);
                    medNameBli.setContent("就诊卡类别", defaultEntity.medicalcardname).setTextSmall().divGone();
                }

                if (TextUtils.isEmpty(defaultEntity.medicalcard)) {
                    medIdBli.setVisibility(View.GONE);
                } else {
                    medIdBli.setVisibility(View.VISIBLE);
                    medIdBli.setContent("就诊卡号", defaultEntity.medicalcard).setTextSmall().divGone();
                }

            }
        }
    }

    @OnClick(R.id.order_tv)
    void order_tv() {
        // The checks are repeated against the cached entity because the button can be tapped
        // whatever state the card area shows.
        final AccountDefaultDT.DefaultEntity defaultEntity = UserInfo.getDefaultEntity(getActivity());
        if (defaultEntity.isEmpty()) {
            SYSTools.showInfoBox("缺少就诊人信息，请检查！！", getActivity());
            return;
        }
        if (defaultEntity.misMedicalCard()) {
            SYSTools.showInfoBox("缺少就诊卡信息，请检查！！", getActivity());
            return;
        }
        //1.先去查该卡的用户信息
        //2.在点击下单
        new PageLoader(getActivity(), APIType.AppointDayFindPatient,
                APIManager.getAppointDayFindMap(getActivity(),
                        defaultEntity.medicalcard,
                        defaultEntity.medicalcardtype,
                        defaultEntity.username,
                        defaultEntity.cardno),
                AppointDayFindPatientDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int code, BaseDT dt) {
                        // The result is cast and used only when checkRespError passes. A lookup
                        // that returns an unsuccessful resultInfo shows its message and registers
                        // nothing.
                        if (PageLoader.checkRespError(code, dt, getActivity())) {
                            AppointDayFindPatientDT dt1 = (AppointDayFindPatientDT) dt;
                            if (dt1.resultInfo.isSuccessful()) {
                                doAppointRegister(defaultEntity, dt1);
                            } else {
                                SYSTools.showInfoBox(dt1.resultInfo.info.msg, getActivity());
                            }
                        }
                    }
                }).startLoad();

    }

    /**
     * Builds the register request from appointCfmDT's schedule, doctor, department and charge, the
     * patient fields of defaultEntity, and the cardno returned by the patient lookup.
     */
    public void doAppointRegister(final AccountDefaultDT.DefaultEntity defaultEntity, AppointDayFindPatientDT dt) {
        PageLoader pl;
        pl = new PageLoader(getActivity(), APIType.AppointDayRegister, APIManager.getAppointDayRegisterMap(getActivity(),
                appointCfmDT.schid,
                defaultEntity.username,
                defaultEntity.cardno,
                defaultEntity.sex,
                defaultEntity.birthday,
                defaultEntity.mobileno,
                defaultEntity.medicalcard,
                defaultEntity.medicalcardtype,
                appointCfmDT.docId,
                appointCfmDT.depCode,
                appointCfmDT.type + "",
                appointCfmDT.startDate,
                appointCfmDT.nooncode,
                appointCfmDT.schCharge,
                dt.cardno), AppointDayRegisterDT.class);
        pl.setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int code, BaseDT dt) {
                if (PageLoader.checkRespError(code, dt, getActivity())) {
                    AppointDayRegisterDT appointCfmDT1 = (AppointDayRegisterDT) dt;
                    //此处跳转支付页面
                    paymentDataEntity = new JSResponseDT.PaymentDataEntity();
                    paymentDataEntity.initData(getActivity(), defaultEntity, appointCfmDT, appointCfmDT1);
                    // paymentDataEntity must be set before the tip request, because the OK button
                    // of the tip dialog reads this field when tapped.
                    AppTipInfoDT.getNotifyStr(getActivity(), 9,
                            tipInfoCallback);
                }
            }
        }).startLoad();
    }

    /**
     * A null dt, or no tip entity with ID 1, shows no dialog and leaves the user on this screen.
     * Cancel finishes this screen and opens the day-order list; OK opens the payment page with
     * backListener attached.
     */
    private LoaderListener tipInfoCallback = new LoaderListener() {
        @Override
        public void networkCallback(int code, BaseDT dt) {
            if (dt != null) {
                AppTipInfoDT appTipInfoDT = (AppTipInfoDT) dt;
                final AppTipInfoDT.TipInfoEntity tipInfoEntity = appTipInfoDT.getEntityByID(1);
                if (tipInfoEntity != null) {

                    new CommonDiaDialog(getActivity(), false)
                            .setDiaTit("提示")
                            .setDiaCon(Html.fromHtml(tipInfoEntity.content))
                            .setOkLab("确定")
                            .setCancelLab("取消")
                            .setCancelListener(new DialogButtonListener() {
                                @Override
                                public boolean onClickListener(BaseDialog dialog, View view) {
                                    jumpToMyDayOrder();
                                    return false;
                                }
                            })
                            .setOkListener(new DialogButtonListener() {
                                @Override
                                public boolean onClickListener(BaseDialog dialog, View view) {
                                    FYBrowserActivity.startPaymentActivity(getActivity(), APIType.H5NjfyDayPayment, backListener, paymentDataEntity);
                                    return true;
                                }
                            })
                            .show();
                }
            }
        }
    };

    /**
     * Set on each successful registration in doAppointRegister and read by the OK button of the
     * tip dialog.
     */
    private JSResponseDT.PaymentDataEntity paymentDataEntity;

    /**
     * Parses the JSON that the payment browser returns. Only a payment-state change whose data is
     * a payment-back with isPaymentSuccess true leads to the order list. A null parse result or
     * any other state leaves this screen open.
     */
    private FYBrowserRL.BrowserBackListener backListener = new FYBrowserRL.BrowserBackListener() {
        @Override
        public void onBrowserBack(String jsonResult) {
            JSRequestDT requestDT = BaseDT.createObj(jsonResult, JSRequestDT.class);

            if (requestDT != null) {
                if (requestDT.isPaymentStateChange()) {
                    if (requestDT.data != null && requestDT.data.isPaymentBack()) {
                        if (requestDT.data.isPaymentSuccess) {
                            jumpToMyDayOrder();
                        }
                    }
                }
            }
        }
    };

    /**
     * finish() only marks the activity to close, so getActivity() and startActivity still work
     * afterwards. The home intent carries "my_day_order" as its type extra.
     */
    private void jumpToMyDayOrder() {
        finish();
        Intent intent = HomeActivity.getHomeIntent(getActivity());
        intent.putExtra("type", "my_day_order");
        startActivity(intent);
    }

    @OnClick(R.id.update_tv)
    public void onClick() {//刷新默认就诊人
        AccountMemberActivity.startForResultActivity(getActivity(), AccountMemberActivity.Sel_Mode_Com, Req_Code100);
    }

    @OnClick(R.id.med_update_tv)
    public void onMedUpdateClick() {//刷新默认就诊卡
        openSelectMecCard();
    }

    /**
     * Loads card types once per activity, then the member list, calling itself again after each
     * load that finds the default patient. The detail screen opens only when the member list
     * contains the default patient's cardno.
     */
    public void openSelectMecCard() {
        // A null medCardTypesDT means the types are not loaded yet. After loading,
        // getMedCardInputDT is called on them and the method runs again to take the else branch.
        if (medCardTypesDT == null) {
            PageLoader pageLoader = new PageLoader(getActivity(), APIType.AccountMedCardTypes, APIManager.getUidAndHospitalMap(getActivity()), MedCardTypesDT.class);
            pageLoader.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int code, BaseDT dt) {
                    if (PageLoader.checkRespError(code, dt, getActivity())) {
                        medCardTypesDT = (MedCardTypesDT) dt;
                        medCardTypesDT.getMedCardInputDT();
                        openSelectMecCard();
                    }
                }
            });
            pageLoader.startLoad();
        } else {
            final AccountDefaultDT.DefaultEntity defaultEntity = UserInfo.getDefaultEntity(getActivity());

            //如果有会员列表，从会员列表中找出当前会员
            if (memberListDT != null && memberListDT.getItem(defaultEntity.cardno) != null) {//无需查询
                // The Req_Code300 result comes back through onActivityResult, which reloads the
                // default patient with the updated card.
                AccountDetailActivity.startActivityForResult(getActivity(), memberListDT.getItem(defaultEntity.cardno), medCardTypesDT, Req_Code300, true);
                return;
            }
            PageLoader pageLoader = new PageLoader(getActivity(), APIType.AccountMemberList, APIManager.getUidAndHospitalMap(getActivity()), AccountMemberListDT.class);
            pageLoader.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int code, BaseDT dt) {
                    if (PageLoader.checkRespError(code, dt, getActivity())) {
                        memberListDT = (AccountMemberListDT) dt;
                        // If the fresh list still lacks the cardno, nothing more happens, which
                        // also ends the recursion.
                        if (memberListDT.getItem(defaultEntity.cardno) != null) {
                            openSelectMecCard();
                        }
                    }
                }
            });
            pageLoader.startLoad();
        }
    }
}
