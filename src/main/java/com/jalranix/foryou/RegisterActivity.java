/*
 * Registration screen that collects a phone number, a password and a verification code, and
 * submits them as a register request. Tapping the register view or pressing the keyboard's done
 * action on the code field both run register_tv. That method first gives UserInfo.switchDevMode a
 * chance to consume the password text. It then checks the three fields in order and sends the
 * request through PageLoader. On a response that checkRespError accepts, a one-button dialog
 * reports success, and its OK closes the screen.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.ui.InputCommonItem;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.ui.InputLoginItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class RegisterActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_no_et)
    InputLoginItem phoneNoEt;
    @BindView(R.id.password_et)
    InputLoginItem passwordEt;
    @BindView(R.id.identification_code_et)
    InputLoginItem identificationCodeEt;
    @BindView(R.id.register_tv)
    TextView registerTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the views that
        // this layout creates.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar,getString(R.string.login_register));
        // Each field gets a hint, an icon and an input type; the phone field takes the phone
        // keypad and the other two the password variation, which masks the typed text.
        phoneNoEt.initContent(getString(R.string.login_phone_hint),  R.drawable.login_phone_icon, InputType.TYPE_CLASS_PHONE, null);
        passwordEt.initContent(getString(R.string.login_password_hint), R.drawable.login_password_icon, InputType.TYPE_TEXT_VARIATION_PASSWORD, null);
        identificationCodeEt.initContent(getString(R.string.login_identification_code),  R.drawable.login_yanzhengma_icon, InputType.TYPE_TEXT_VARIATION_PASSWORD, null);
        // Ties the code field to phoneNoEt, passing a fixed argument of 1 that is left as it
        // stands.
        identificationCodeEt.showSendSMSCode(phoneNoEt,1);
        // Pressing the done action on the code field calls the same handler as the button, so
        // keyboard submission goes through the same checks.
        identificationCodeEt.setInputDownListener(new InputCommonItem.ImeActionListener() {
            @Override
            public void actionDown() {
                register_tv();
            }
        }, EditorInfo.IME_ACTION_DONE);

    }

    @OnClick(R.id.register_tv)
    void register_tv() {
        // When switchDevMode returns true for the typed password, the click is consumed and no
        // validation or request takes place.
        if (UserInfo.switchDevMode(getActivity(), passwordEt.getInputContent())) {
            return;
        }
        // The checks short-circuit left to right, so only the first failing field is checked and
        // reported; the request is sent only when all three pass.
        if (!phoneNoEt.checkTelInput() ||
                !passwordEt.checkPasswordInput() ||
                !identificationCodeEt.checkIDCodeInput()){
            return;
        }

        // The password is sent as the value returned by getInputMD5Password, while the phone and
        // code are sent as their raw input text; the response is parsed as BaseDT.
        new PageLoader(getActivity(),
                APIType.Register,
                APIManager.getTELRegisterMap(phoneNoEt.getInputContent(),
                        passwordEt.getInputMD5Password(),identificationCodeEt.getInputContent()), BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int status, BaseDT dataObj) {
                        // The success dialog opens only when checkRespError returns true; any
                        // other outcome is left to checkRespError, which is given the
                        // register-failed string.
                        if (PageLoader.checkRespError(status, dataObj, getActivity(), R.string.rsp_alert_register_failed)) {
                            final CommonDiaDialog dialog = new CommonDiaDialog(getActivity(),false);
                            // An empty cancel label is set, so OK is the only action meant to be
                            // shown; OK finishes the activity and returns to the previous screen.
                            dialog.setCancelLab("").setOkListener(new DialogButtonListener() {
                                @Override
                                public boolean onClickListener(BaseDialog dialog, View view) {
                                    finish();
                                    return false;
                                }
                            });
                            dialog.setDiaTit("注册成功")
                                    .setDiaCon("恭喜你注册成功,请登录你的帐号!").show();
                        }
                    }
                }).startLoad();
    }
}
