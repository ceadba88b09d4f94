/*
 * Password reset screen. initAfterViews sets up four input rows, and either the OK button or the
 * Done key on the code row triggers ok_tv. ok_tv validates the phone number, the new password, its
 * confirmation and the SMS code, then sends the phone number, the code and an MD5 of the new
 * password to the ForgotPassword API through PageLoader. On success, a dialog's OK button opens
 * the login screen and closes this one.
 */
package com.jalranix.foryou;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ui.InputCommonItem;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.ui.InputLoginItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class ForgotPasswordActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.phone_no)
    InputLoginItem phoneNo;

    @BindView(R.id.new_psw)
    InputLoginItem newPsw;

    @BindView(R.id.confirm_new_psw)
    InputLoginItem confirmNewPsw;

    @BindView(R.id.identification_code_et)
    InputLoginItem identificationCodeEt;

    @BindView(R.id.ok_tv)
    TextView okTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, getString(R.string.login_forgot_psw_tit));
        // Each row gets a hint, an icon and an input type; the two password rows and the code row
        // all use the password text variation.
        phoneNo.initContent(getString(R.string.login_phone_hint), R.drawable.login_phone_icon, InputType.TYPE_CLASS_PHONE, null);
        newPsw.initContent(getString(R.string.login_modify_new_psw_hint), R.drawable.login_password_icon, InputType.TYPE_TEXT_VARIATION_PASSWORD, null);
        confirmNewPsw.initContent(getString(R.string.login_modify_confirm_new_psw_hint), R.drawable.login_password_check_icon, InputType.TYPE_TEXT_VARIATION_PASSWORD, null);
        identificationCodeEt.initContent(getString(R.string.login_identification_code), R.drawable.login_yanzhengma_icon, InputType.TYPE_TEXT_VARIATION_PASSWORD, null);
        // Gives the code row a send-SMS control that works with the phone row, so the code is
        // requested for the number typed there.
        identificationCodeEt.showSendSMSCode(phoneNo, 3);
        // Pressing Done on the code row submits the form the same way as tapping OK.
        identificationCodeEt.setInputDownListener(new InputCommonItem.ImeActionListener() {
            @Override
            public void actionDown() {
                ok_tv();
            }
        }, EditorInfo.IME_ACTION_DONE);
    }

    @OnClick(R.id.ok_tv)
    void ok_tv() {
        // The checks run left to right with &&, so checking stops at the first invalid field. The
        // confirmation is compared against the new password's current text.
        if (phoneNo.checkTelInput() && newPsw.checkPasswordInput() && confirmNewPsw.checkPasswordInput(newPsw.getInputContent()) && identificationCodeEt.checkIDCodeInput()) {
            // The password goes out as the MD5 value from getInputMD5Password, not as the typed
            // text.
            PageLoader pageLoader = new PageLoader(getActivity(), APIType.ForgotPassword, APIManager.getForgetPswMap(phoneNo.getInputContent(),
                    identificationCodeEt.getInputContent(), newPsw.getInputMD5Password()), BaseDT.class);
            pageLoader.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int requestCode, BaseDT data) {
                    // Only the success path is handled here; when checkRespError returns false,
                    // nothing further happens in this callback.
                    if (PageLoader.checkRespError(requestCode, data, getActivity())) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.dialog_common_tit))
                                .setMessage(getString(R.string.rsp_alert_psw_new_ok))
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Login is started with an empty listener, so its outcome
                                        // is not acted on here; finish then removes this screen
                                        // after login has been launched.
                                        LoginActivity.startActivity(getActivity(), new PageLoader.LoginListener() {
                                            @Override
                                            public void onLoginSuccess() {

                                            }

                                            @Override
                                            public void onLoginFailed() {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false);
                                        finish();
                                    }
                                }).show();
                    }
                }
            });
            pageLoader.startLoad();
        }
    }

}
