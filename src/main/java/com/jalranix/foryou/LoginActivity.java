/*
 * Logs a user in with a phone number and password and reports the outcome to whoever asked for the
 * login. Callers go through the static startActivity, optionally behind a confirmation dialog. The
 * listener is parked in the static fatherLoginListener, and the screen records Success, Failed or
 * Cancel in loginListenerRunnable as the user acts. Only when the activity is destroyed is the
 * parked listener handed to that runnable and called after a short delay, with Cancel if nothing
 * else was recorded.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.ui.InputCommonItem;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.ui.InputLoginItem;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

/**
 * 登录界面
 */
public class LoginActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_no_et)
    InputLoginItem phoneNoEt;
    @BindView(R.id.password_et)
    InputLoginItem passwordEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forgot_ps_tv)
    TextView forgotPsTv;
    @BindView(R.id.weichat_login_iv)
    ImageView weichatLoginIv;
    @BindView(R.id.sina_login_iv)
    ImageView sinaLoginIv;

    /**
     * Holds the outcome to report; type stays Cancel unless a login or a registration succeeds or
     * a login fails.
     */
    private LoginListenerRunnable loginListenerRunnable = new LoginListenerRunnable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the LoginAction of a relaunch; with the
        // single-top flags set by startActivity, a running instance receives new launches here
        // instead of a new activity being created.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Missing or empty action extras read as none.
        LoginAction action = LoginAction.getLoginAction(getIntent());
        printf("LoginAction = " + action.name());
        switch (action) {
            case WXAuthSuccess:
                break;
            case WXAuthFailed:
                break;
            case none:
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A return from registration with RESULT_OK counts as success only if the user is now
            // logged in; finishing then reports Success through onDestroy.
            case Req_Code200:
                if (resultCode == RESULT_OK) {
                    if (UserInfo.getIsLogin(getActivity())) {
                        loginListenerRunnable.type = LoginListenerRunnable.Success;
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, getString(R.string.login));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneNoEt.initContent(getString(R.string.login_phone_hint),
                R.drawable.login_phone_icon,
                InputType.TYPE_CLASS_PHONE,
                null);
        // The two flags share no bits, so adding them gives the same result as OR-ing them into a
        // text password input type.
        passwordEt.initContent(getString(R.string.login_password_hint),
                R.drawable.login_password_icon,
                InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD,
                null);
        // The keyboard's done action on the password field submits the form the same way the login
        // button does.
        passwordEt.setInputDownListener(new InputCommonItem.ImeActionListener() {
            @Override
            public void actionDown() {
                login_tv();
            }
        }, EditorInfo.IME_ACTION_DONE);

        final UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        // A phone number from an earlier stored login is filled in, and focus moves to the
        // password, the only field left to type.
        if (userInfo.loginDT != null && Utils.isNotEmpty(userInfo.loginDT.mobileno)) {
            phoneNoEt.setInputText(userInfo.loginDT.mobileno);
            passwordEt.requestFocus();
        }
    }


    @OnClick(R.id.register_tv)
    void register_tv() {
        startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), Req_Code200);
    }

    @OnClick(R.id.login_tv)
    void login_tv() {
        //开发环境切换
        if (UserInfo.switchDevMode(getActivity(), passwordEt.getInputContent()))
            return;

        // Reached only when the password text did not trigger the environment switch above; both
        // fields must pass their checks, and the value from getInputMD5Password, not the raw text,
        // is sent.
        if (phoneNoEt.checkTelInput() && passwordEt.checkPasswordInput()) {
            String phoneNo = phoneNoEt.getInputContent();
            String password = passwordEt.getInputMD5Password();
            // Each callback only records the outcome; success also finishes the screen, so the
            // caller is told from onDestroy and not from here.
            UserInfo.getUserInfo(this).doLogin(this, phoneNo, password, new PageLoader.LoginListener() {

                @Override
                public void onLoginSuccess() {
                    loginListenerRunnable.type = LoginListenerRunnable.Success;
                    finish();
                }

                @Override
                public void onLoginFailed() {
                    loginListenerRunnable.type = LoginListenerRunnable.Failed;
                }

                @Override
                public void onCancel() {
                    loginListenerRunnable.type = LoginListenerRunnable.Cancel;

                }
            }, false);
        }
    }


    @OnClick(R.id.forgot_ps_tv)
    void forgot_ps_tv() {
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.weichat_login_iv)
    void weichat_login_iv() {
    }

    @OnClick(R.id.sina_login_iv)
    void sina_login_iv() {
    }


    /**
     * Caller's listener waiting for the outcome; it is static so it survives from the static
     * launch until this activity is destroyed, and it is cleared once handed off.
     */
    private static PageLoader.LoginListener fatherLoginListener;

    /**
     * @param isDialogTip: 登录提示框
     */
    public static void startActivity(final Context context, final PageLoader.LoginListener listener, final boolean isDialogTip) {
        // With isDialogTip false the screen opens directly. Otherwise a dialog asks first: OK
        // opens the screen, while cancel calls listener.onCancel() at once without opening it. Off
        // the main thread the call reposts itself through PageLoader.phander, because the dialog
        // has to be shown from the main looper.
        if (isDialogTip == false) {
            startActivity(context, listener);
        } else {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                PageLoader.phander.post(new Runnable() {

                    @Override
                    public void run() {
                        startActivity(context, listener, isDialogTip);
                    }
                });
            } else {
                //主线程调用
                new CommonDiaDialog(context, false)
                        .setDiaTit("需要登录")
                        .setDiaCon("亲,需要登录后才能使用哟!")
                        .setOkLab("登录")
                        .setCancelLab("稍后再说")
                        .setOkListener(new DialogButtonListener() {

                            @Override
                            public boolean onClickListener(BaseDialog dialog, View view) {
                                LoginActivity.startActivity(context, listener);
                                return false;
                            }
                        })
                        .setCancelListener(new DialogButtonListener() {

                            @Override
                            public boolean onClickListener(BaseDialog dialog, View view) {
                                listener.onCancel();
                                return false;
                            }
                        })
                        .show();
            }
        }
    }


    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running LoginActivity, removing the activities above it
     * and delivering the intent to onNewIntent; storing the listener first means a later launch
     * replaces an earlier caller's listener.
     */
    private static void startActivity(Context context, PageLoader.LoginListener cancelListener) {
        fatherLoginListener = cancelListener;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 100 ms delayed post runs the callback after teardown; clearing the static field
        // first keeps a later login from reporting to this caller again.
        if (fatherLoginListener != null) {
            loginListenerRunnable.listener = fatherLoginListener;
            fatherLoginListener = null;
            PageLoader.phander.postDelayed(loginListenerRunnable, 100);
        }
    }

    /**
     * Carries the recorded outcome and the caller's listener to PageLoader.phander; run does
     * nothing when no listener was set.
     */
    class LoginListenerRunnable implements Runnable {
        static final int Success = 0;
        static final int Cancel = 1;
        static final int Failed = 2;
        public PageLoader.LoginListener listener;//登录完成后调用
        public int type = Cancel;


        @Override
        public void run() {
            if (listener != null) {
                switch (type) {
                    case Success:
                        listener.onLoginSuccess();
                        break;
                    case Cancel:
                        listener.onCancel();
                        break;
                    case Failed:
                        listener.onLoginFailed();
                        break;
                }
            }
        }
    }

    /**
     * Lets other code park a listener without opening this screen; that listener is called when
     * the next LoginActivity is destroyed.
     */
    public static void setFatherLoginListener(PageLoader.LoginListener fatherLoginListener) {
        LoginActivity.fatherLoginListener = fatherLoginListener;
    }


    //登录触发事件
    public enum LoginAction {
        WXAuthSuccess, WXAuthFailed, none;

        /**
         * Stores the action under the enum's simple class name, the same key that getLoginAction
         * reads.
         */
        public static Intent putIntent(Intent intent, LoginAction action) {
            intent.putExtra(LoginAction.class.getSimpleName(), action.name());
            return intent;
        }

        public static LoginAction getLoginAction(Intent intent) {
            String result = intent.getStringExtra(LoginAction.class.getSimpleName());
            if (TextUtils.isEmpty(result)) {
                return none;
            }
            // valueOf throws IllegalArgumentException for a name that is not one of the three
            // constants.
            return LoginAction.valueOf(result);
        }
    }
}
