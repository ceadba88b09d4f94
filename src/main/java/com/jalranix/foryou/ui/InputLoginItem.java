/*
 * One labelled text field for login and registration forms. It toggles a clear button to match the
 * field's content and can forward the keyboard's done, send or go action, or an Enter key, to an
 * ImeActionListener. Its check methods put an error on the field and return false when the input
 * fails. A field set up with showSendSMSCode gets a button that validates a paired phone-number
 * field and requests an SMS code for it, and the password getters hash the typed text before
 * returning it.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.ui.InputCommonItem;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class InputLoginItem extends BaseView {

    @BindView(R.id.lab_tv)
    TextView labTv;
    @BindView(R.id.input_icon_iv)
    ImageView inputIconIv;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.clear_input_iv)
    ImageView clearInputIv;
    @BindView(R.id.v_div)
    View vDiv;
    @BindView(R.id.identification_code)
    TextView identificationCode;
    @BindView(R.id.h_div)
    View hDiv;

    public InputLoginItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.login_input_item;
    }

    @Override
    public void initAfterViews() {
        // The button stays hidden until the text watcher sees content.
        clearInputIv.setVisibility(INVISIBLE);
        // All three callbacks apply the same rule; afterTextChanged runs last, so its result is
        // what remains after each edit.
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (inputEt.getText().length() == 0) {
                    clearInputIv.setVisibility(INVISIBLE);
                } else {
                    clearInputIv.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (inputEt.getText().length() == 0) {
                    clearInputIv.setVisibility(INVISIBLE);
                } else {
                    clearInputIv.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (inputEt.getText().length() == 0) {
                    clearInputIv.setVisibility(INVISIBLE);
                } else {
                    clearInputIv.setVisibility(VISIBLE);
                }
            }
        });
    }

    private InputCommonItem.ImeActionListener inputDownListener;

    /**
     * A null listener leaves the IME options and editor-action handling unchanged. inputType is
     * applied as an IME option value such as EditorInfo.IME_ACTION_DONE, not as an input type.
     */
    public void setInputDownListener(InputCommonItem.ImeActionListener inputDownListener, int inputType) {
        this.inputDownListener = inputDownListener;
        if (this.inputDownListener != null) {
            inputEt.setImeOptions(inputType);
            inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // Matches the three IME actions and, for keyboards that send key events, the
                    // Enter key-down; the matching key-up returns false.
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_GO
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        InputLoginItem.this.inputDownListener.actionDown();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void initContent(String hint, int inputType, String imeLab) {
        inputEt.setHint(hint);
        inputEt.setInputType(inputType);
        // An empty or null label hides the label view; a non-empty one only sets its text and
        // leaves its visibility as it was.
        if (TextUtils.isEmpty(imeLab)) {
            labTv.setVisibility(GONE);
        } else {
            labTv.setText(imeLab);
        }
    }

    /**
     * Login-style setup with no label, an optional icon, optional preset text and an IME "next"
     * action that moves focus to the following field.
     */
    public void initContent(String hint, int inputIconRes, int inputType, String inputText) {
        inputEt.setHint(hint);
        labTv.setVisibility(GONE);
        // 0 is never a valid resource id, so here it means no icon.
        if (inputIconRes == 0) {
            inputIconIv.setVisibility(GONE);
        } else {
            inputIconIv.setVisibility(VISIBLE);
            inputIconIv.setImageResource(inputIconRes);
        }
        // Null keeps whatever text the field already holds.
        if (inputText != null) {
            inputEt.setText(inputText);
        }
        inputEt.setInputType(inputType);
        inputEt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The divider is drawn through a software layer instead of hardware acceleration.
        hDiv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setPosition(int position) {
        // A position outside the current text makes setSelection throw; the exception is ignored
        // and the cursor stays where it was.
        try {
            inputEt.setSelection(position);
        } catch (Exception e) {

        }
    }

    public void setInputText(String text) {
        inputEt.setText(text);
    }

    /**
     * These values are passed to the SMS-code request; any type other than SMS_Type_Register
     * selects the forgot-password endpoint.
     */
    public static final int SMS_Type_Register = 1;//注册
    public static final int SMS_Type_Forgot = 3;//忘记密码
    private InputLoginItem telInputItem;
    private int smsCodeType;

    /**
     * telInputItem is the phone-number field whose text is sent; this field's own text is not used
     * by the request.
     */
    public void showSendSMSCode(InputLoginItem telInputItem, int smsCodeType) {
        this.telInputItem = telInputItem;
        this.smsCodeType = smsCodeType;
        vDiv.setVisibility(VISIBLE);
        identificationCode.setVisibility(VISIBLE);
    }

    @OnClick(R.id.identification_code)
    void identification_code() {
        // Without a paired phone field nothing happens. A failed phone check returns after
        // checkTelInput has set its error on that field.
        if (telInputItem == null || !telInputItem.checkTelInput()) {
            return;
        }
        PageLoader pageLoader = new PageLoader(getContext(), smsCodeType == SMS_Type_Register ?
                APIType.GetRegSMSCode : APIType.GetFgtSMSCode,
                APIManager.getSendSMSCodeMap(getContext(), telInputItem.getInputContent(), smsCodeType), BaseDT.class);
        pageLoader.setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int statusCode, BaseDT cookDT) {
                // The confirmation box appears only for a response that passes checkRespError.
                if (PageLoader.checkRespError(statusCode, cookDT, getContext())) {
                    SYSTools.showInfoBox(getContext().getString(R.string.rsp_alert_sms_sended), getContext());
                }
            }
        });
        pageLoader.startLoad();
    }

    public String getInputMD5Password() {
        return Utils.md5(getInputContent());
    }

    public String getInputSHA1Password() {
        // The MD5 of the raw text is computed first and then passed with a fixed key to
        // APIManager.getHmacSHA1, so this differs from getInputMD5Password only by that extra
        // step.
        return APIManager.getHmacSHA1("HMAC_KEY_PLACEHOLDER", Utils.md5(getInputContent()));
    }

    public String getInputContent() {
        return inputEt.getText().toString();
    }

    @OnClick(R.id.clear_input_iv)
    void clear_input_iv() {
        // Focus is taken first so the field stays active after clearing; setText(null) empties it,
        // and the watcher then hides the clear button.
        inputEt.requestFocus();
        inputEt.setText(null);
    }

    public boolean checkTelInput() {
        String content = inputEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            inputEt.setError(getContext().getString(R.string.input_error_tel_need));
        } else if (content.length() < 11) {
            inputEt.setError(getContext().getString(R.string.input_error_tel_error));
        } else {
            return true;
        }
        return false;
    }

    public boolean checkNotEmpty() {
        if (TextUtils.isEmpty(inputEt.getText().toString())) {
            // The hint text doubles as the error message.
            inputEt.setError(inputEt.getHint());
        } else {
            return true;
        }
        return false;
    }

    public boolean checkPasswordInput() {
        if (TextUtils.isEmpty(inputEt.getText().toString())) {
            inputEt.setError(getContext().getString(R.string.input_error_need_password));
        } else {
            return true;
        }
        return false;
    }

    public boolean checkPasswordInput(String psd1) {
        String content = inputEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            inputEt.setError(getContext().getString(R.string.input_error_need_confirm_password));
        } else if (content.equals(psd1)) {
            return true;
        } else {
            inputEt.setError(getContext().getString(R.string.input_error_confirm_password_error));
        }
        return false;
    }

    public boolean checkIDCodeInput() {
        if (TextUtils.isEmpty(inputEt.getText().toString())) {
            inputEt.setError(getContext().getString(R.string.input_error_need_id_code));
        } else {
            return true;
        }
        return false;
    }

    public void setInputAlertMes(String mes) {
        // Passing null clears any error shown on the field.
        inputEt.setError(mes);
    }
}
