/*
 * Hosts an FYBrowserRL web view and acts as the native side of its JavaScript bridge. The static
 * start methods pack the URL, title, toolbar, full-screen and go-back flags, and optionally
 * payment data, into an Intent and keep the back listener in a static field. onCreate reads these
 * values back, and initAfterViews configures the browser. Each page request arrives as JSON in
 * nativeCalled, is parsed into jsRequestDT and is dispatched by action type. Replies return
 * through nativeCallback, either at once or later from activity results, login callbacks or
 * network loaders, and those later replies all read the shared jsRequestDT field.
 */
package com.jalranix.foryou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tool.utils.SYSTools;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.JSRequestDT;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.data.MedCardTypesDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.FYBrowserRL;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

public class FYBrowserActivity extends RootActivity {

    /**
     * Intent extra keys written by the start methods and read back in onCreate, so both sides must
     * use the same constants.
     */
    private static final String KEY_VISIT_URL = "visit_url";
    private static final String KEY_Title = "page_tit";
    private static final String KEY_Toolbar_Show = "toolbar_show";
    private static final String KEY_FULL_SCREEN = "FullScreen";
    private static final String KEY_EnableGoBack = "EnableGoBack";

    /**
     * Request codes passed to the member screens' startForResultActivity; onActivityResult uses
     * them to tell the two results apart.
     */
    public static final int Req_AddMember = 100;
    public static final int Req_SelectMember = 200;
    public static final int Req_Code300 = 300;

    /**
     * Values placed in JSResponseDT.resultCode so the page can tell success from an invalid id, a
     * network failure, a cancel or a failed login.
     */
    public static final int RspCode_Success = 0;
    public static final int RspCode_IdInValid = 1001;//返回该Id无效
    public static final int RspCode_NetWorkFailed = 1002;//返回网络问题
    public static final int RspCode_Cancel = 1003;//用户取消了操作。
    public static final int RspCode_LoginFailed = 1004;

    /**
     * Finishes this activity first, then forwards the browser's back result to the static listener
     * if a start method registered one.
     */
    private FYBrowserRL.BrowserBackListener delegateListener = new FYBrowserRL.BrowserBackListener() {
        @Override
        public void onBrowserBack(String result) {
            finish();
            printf("doBack=" + result);
            if (browserBackListener != null) {
                browserBackListener.onBrowserBack(result);
            }
        }
    };
    /**
     * The most recently parsed page request. Deferred replies from activity results, login and
     * card reloads read this field when they fire, so a newer request replaces the one they
     * answer.
     */
    private JSRequestDT jsRequestDT;
    private FYBrowserRL.BrowserJSListener jsListener = new FYBrowserRL.BrowserJSListener() {
        @Override
        public void nativeCalled(String requestCon) {
            printf(requestCon);
            // The request's hospitalId is copied into APIManager.Hospital_code before any loader
            // runs; nativeCallback sets it back to "1" after each reply is queued.
            jsRequestDT = BaseDT.createObj(requestCon, JSRequestDT.class);
            APIManager.Hospital_code = jsRequestDT.hospitalId;
            if (jsRequestDT.isToastAction()) {
                SYSTools.showInfoBox(jsRequestDT.data.message, getActivity());
                nativeCallback(jsRequestDT, RspCode_Success, "success");
            } else if (jsRequestDT.isGetPaymentParms()) {
                nativeCallback(jsRequestDT, RspCode_Success, "success", paymentDataEntity);
            } else if (jsRequestDT.isPaymentStateChange()) {
                // Kept so that onResume can see a payment state change happened and reload the
                // page.
                jsPaymentChangeRequestDT = jsRequestDT;
                if (jsRequestDT.data.isPaymentCreated()) {//支付订单
                    // Storing the trade number, together with jsPaymentChangeRequestDT, is what
                    // makes the next onResume reload the page.
                    paymentDataEntity.outtradeno = jsRequestDT.data.paymentOutTradeNo;
                    nativeCallback(jsRequestDT, RspCode_Success, "success");
                } else if (jsRequestDT.data.isPaymentBack()) {
                    // The back action and its reply happen only while the activity is resumed;
                    // otherwise the request gets no reply.
                    if (isResume) {
                        fyBrowser.doBack(requestCon);
                        nativeCallback(jsRequestDT, RspCode_Success, "success");
                    }
                }
            } else if (jsRequestDT.isAddMemberAction()) {
                // Card types are cached after the first load. When the cache is empty, this branch
                // loads the types, fills the cache and re-enters nativeCalled with the same JSON,
                // which then opens the add screen. If the load fails, the page gets
                // RspCode_NetWorkFailed instead.
                if (medCardTypesDT != null) {
                    AccountAddActivity.startForResultActivity(getActivity(), medCardTypesDT, Req_AddMember);
                } else {
                    new PageLoader(getActivity(), APIType.AccountMedCardTypes, APIManager.getUidAndHospitalMap(getActivity()), MedCardTypesDT.class).setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int requestCode, BaseDT data) {
                            if (PageLoader.checkRespError(requestCode, data, getActivity())) {
                                medCardTypesDT = (MedCardTypesDT) data;
                                medCardTypesDT.getMedCardInputDT();
                                nativeCalled(requestCon);//如果成功再执行
                            } else {
                                nativeCallback(jsRequestDT, RspCode_NetWorkFailed, "网络访问失败。");
                            }
                        }
                    }).startLoad();
                }
            } else if (jsRequestDT.isUserTokenAction()) {
                userTokenCalled();
            } else if (jsRequestDT.isOpenMyAppointment()) {
                // When the request asks to close the browser, it finishes before opening the
                // appointment list; this action sends no reply to the page.
                if (jsRequestDT.data.closeBrowser) {
                    finish();
                }
                AppointMyOrdersActivity.startActivity(getActivity());
            } else if (jsRequestDT.isSelectMemberAction()) {
                // The chosen member is reported later from onActivityResult under
                // Req_SelectMember.
                AccountMemberActivity.startForResultActivity(getActivity(), jsRequestDT.data.selectMode, Req_SelectMember);
            } else if (jsRequestDT.isExitBrowserAction()) {
                // Passes "uc" as the back result to the listeners, then queues a success reply.
                fyBrowser.doBack("uc");
                nativeCallback(jsRequestDT, RspCode_Success, "success");
            }
        }

        @Override
        public void doLogin() {

        }
    };
    private MedCardTypesDT medCardTypesDT;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fy_browser)
    FYBrowserRL fyBrowser;

    @BindView(R.id.register_tv)
    TextView registerTv;

    @BindView(R.id.tit_ll)
    FrameLayout titLl;


    /**
     * Overwritten in onCreate from the Intent extra, and trimmed at its query string in onResume.
     */
    private String visitUrl = "http://m.baidu.com";
    private String title = "";
    private boolean toolbarShow = false;
    private boolean fullScreen = false;
    private boolean enableGoBack = false;
    private JSResponseDT.PaymentDataEntity paymentDataEntity;
    private JSRequestDT jsPaymentChangeRequestDT;

    /**
     * These three starters differ only in flags: a toolbar with a title, full screen with go-back,
     * and no title with go-back.
     */
    public static void startFYBrowserWithToolBar(Context context, String url, String title, boolean enableGoBack, FYBrowserRL.BrowserBackListener backListener) {
        startFYBrowser(context, url, title, true, false, enableGoBack, backListener);
    }

    public static void startFullScreenFYBrowser(Context context, String url, FYBrowserRL.BrowserBackListener backListener) {
        startFYBrowser(context, url, "", false, true, true, backListener);
    }

    public static void startNoTitleFYBrowser(Context context, String url, FYBrowserRL.BrowserBackListener backListener) {
        startFYBrowser(context, url, "", false, false, true, backListener);
    }

    /**
     * The back listener is stored in a static field, so each start replaces the listener set by
     * any earlier start.
     */
    public static void startFYBrowser(Context context, String url, String title, boolean toolbarShow, boolean fullScreen, boolean enableGoBack, FYBrowserRL.BrowserBackListener backListener) {
        Intent intent = new Intent(context, FYBrowserActivity.class);
        intent.putExtra(KEY_VISIT_URL, url);
        intent.putExtra(KEY_Title, title);
        intent.putExtra(KEY_Toolbar_Show, toolbarShow);
        intent.putExtra(KEY_FULL_SCREEN, fullScreen);
        intent.putExtra(KEY_EnableGoBack, enableGoBack);
        browserBackListener = backListener;
        context.startActivity(intent);
    }

    /**
     * Opens the payment page with a URL built from apiType with null params, a fixed toolbar title
     * and go-back disabled; the entity is attached to the Intent only when it is non-null.
     */
    public static void startPaymentActivity(Context context, APIType apiType, FYBrowserRL.BrowserBackListener backListener, JSResponseDT.PaymentDataEntity paymentDataEntity) {
        Intent intent = new Intent(context, FYBrowserActivity.class);
        intent.putExtra(KEY_VISIT_URL, apiType.getApiUrlWithParams(null));
        intent.putExtra(KEY_Title, "在线支付");
        intent.putExtra(KEY_Toolbar_Show, true);
        intent.putExtra(KEY_FULL_SCREEN, false);
        intent.putExtra(KEY_EnableGoBack, false);
        browserBackListener = backListener;
        if (paymentDataEntity != null) {
            BaseDT.addToIntentExtr(intent, paymentDataEntity);
        }
        context.startActivity(intent);
    }


    private static FYBrowserRL.BrowserBackListener browserBackListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the full-screen flag are applied before setContentView, because
        // window features must be requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        visitUrl = getIntent().getStringExtra(KEY_VISIT_URL);
        title = getIntent().getStringExtra(KEY_Title);
        toolbarShow = getIntent().getBooleanExtra(KEY_Toolbar_Show, false);
        fullScreen = getIntent().getBooleanExtra(KEY_FULL_SCREEN, false);
        enableGoBack = getIntent().getBooleanExtra(KEY_EnableGoBack, false);
        paymentDataEntity = BaseDT.readObjFromIntent(getIntent(), JSResponseDT.PaymentDataEntity.class);
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        if (toolbarShow) {
            setCommonToolbar(toolbar, title);
        } else {
            titLl.setVisibility(View.GONE);
        }
        fyBrowser.setBrowserBackListener(delegateListener);
        fyBrowser.initDouboBrowser(visitUrl);
        if (enableGoBack) {
            fyBrowser.enableGoBack();
        }
        fyBrowser.setBrowserJSListener(jsListener);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Req_AddMember) {
            if (resultCode == Activity.RESULT_OK) {
                nativeCallback(jsRequestDT, RspCode_Success, "家庭成员添加成功");
            } else if (resultCode == RESULT_CANCELED) {
                nativeCallback(jsRequestDT, RspCode_Cancel, "用户取消了操作。");
            }
        }
        if (requestCode == Req_SelectMember) {
            if (resultCode == Activity.RESULT_OK) {
                loadDefaultCard();
            } else if (resultCode == RESULT_CANCELED) {
                nativeCallback(jsRequestDT, RspCode_Cancel, "用户取消了操作。");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paymentDataEntity != null && jsPaymentChangeRequestDT != null && jsPaymentChangeRequestDT.isPaymentStateChange() && Utils.isNotEmpty(paymentDataEntity.outtradeno)) {
            int pos = visitUrl.indexOf("?");
            if (pos > 0) {
                visitUrl = visitUrl.substring(0, pos);
            }
            fyBrowser.reloadUrl(visitUrl + "?" + APIManager.getUrlParameter(APIManager.getUidAndHospitalMap(null)));
        }
    }

    /**
     * Replies with loginDT when a user is logged in. Otherwise it opens LoginActivity; on success
     * it calls itself again to reply with the new login, and failure or cancel reply with
     * RspCode_LoginFailed or RspCode_Cancel.
     */
    private void userTokenCalled() {
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        if (userInfo.isLogin()) {
            nativeCallback(jsRequestDT, RspCode_Success, "success", userInfo.loginDT);
        } else {
            PageLoader.LoginListener loginListener = new PageLoader.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    userTokenCalled();
                }

                @Override
                public void onLoginFailed() {
                    nativeCallback(jsRequestDT, RspCode_LoginFailed, "登录失败");
                }

                @Override
                public void onCancel() {
                    nativeCallback(jsRequestDT, RspCode_Cancel, "取消登录");
                }
            };
            LoginActivity.startActivity(getActivity(), loginListener, false);
        }
    }

    /**
     * Only request code 200 counts as success, and then the reply carries the default entity
     * stored by UserInfo; any other code replies with RspCode_NetWorkFailed.
     */
    private void loadDefaultCard() {
        UserInfo.getUserInfo(getActivity()).reloadDefaultEntity(getActivity(), new LoaderListener() {
            @Override
            public void networkCallback(int requestCode, BaseDT data) {
                if (requestCode == 200) {
                    nativeCallback(jsRequestDT, RspCode_Success, "success", UserInfo.getDefaultEntity(getActivity()));
                } else {
                    nativeCallback(jsRequestDT, RspCode_NetWorkFailed, "网络访问失败");
                }
            }
        }, false, false);
    }

    /**
     * Overload that replies with no data payload.
     */
    protected void nativeCallback(JSRequestDT jsRequestDT, int resultCode, String resultMes) {
        nativeCallback(jsRequestDT, resultCode, resultMes, null);
    }

    /**
     * Builds the response on the posted runnable, serializes it with Gson and hands the string to
     * the browser. jsRequestDT.actionType is read when the runnable runs, while the Hospital_code
     * reset below happens right away, before that.
     */
    protected void nativeCallback(final JSRequestDT jsRequestDT, final int resultCode, final String resultMes, final Object data) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                JSResponseDT jsResponseDT = new JSResponseDT();
                jsResponseDT.resultCode = resultCode;
                jsResponseDT.resultMes = resultMes;
                jsResponseDT.reqActionType = jsRequestDT.actionType;
                jsResponseDT.data = data;
                fyBrowser.nativeCallback(new Gson().toJson(jsResponseDT));
            }
        });
        APIManager.Hospital_code = "1";
    }
}
