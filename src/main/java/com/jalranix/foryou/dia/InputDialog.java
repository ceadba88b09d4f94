/*
 * Shows a dialog with a title, one or two InputLoginItem fields and OK and cancel buttons, using
 * ButterKnife for view binding and click wiring. setDiaCon stores an InputDT and the starting
 * text. onCreate fills the fields from them, and the getters let the OK listener read what was
 * typed.
 */
package com.jalranix.foryou.dia;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.DConst;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.ui.InputCommonItem;
import com.ui.InputDT;
import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.InputLoginItem;

public class InputDialog extends BaseDialog implements View.OnClickListener {

  @BindView(R.id.title_tv)
  TextView titleTv; // 标题
  @BindView(R.id.input1_et)
  InputLoginItem input1Et; // 输入项
  @BindView(R.id.input2_et)
  InputLoginItem input2Et;
  @BindView(R.id.common_root)
  LinearLayout commonRoot;
  @BindView(R.id.ok_tv)
  TextView okTv;
  @BindView(R.id.cancel_tv)
  TextView cancelTv;
  private InputDT inputDT;
  private String con;
  private String tit;
  private DialogButtonListener okListener;

  public InputDialog(Context context, Boolean cancelAble) {
    super(context, BaseDialog.getThemeStyle(BaseDialog.DiaStyle.FloatBG), cancelAble);
  }

  public InputDialog setOkListener(DialogButtonListener okListener) {
    this.okListener = okListener;
    return this;
  }

  public InputDialog setDiaTit(String tit) {
    this.tit = tit;
    return this;
  }

  public InputDialog setDiaCon(InputDT inputDT, String con) {
    this.con = con;
    this.inputDT = inputDT;
    return this;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dia_input);

    // Binding must come after setContentView, because the annotated fields and the OnClick handler
    // are looked up in the inflated layout.
    ButterKnife.bind(this);
    android.view.ViewGroup.LayoutParams layoutParams = commonRoot.getLayoutParams();
    layoutParams.width = DConst.dm.widthPixels * 7 / 8;
    commonRoot.setLayoutParams(layoutParams);
    initCon();
  }

  private void initCon() {
    titleTv.setText(tit);
    // With no InputDT, or with an order other than 1013, both fields stay as the layout defines
    // them and only the title is set.
    if (inputDT != null) {
      if (inputDT.order == 1013) { // 输入手机号码
        input1Et.initContent("请输入手机号", R.drawable.login_phone_icon, InputType.TYPE_CLASS_NUMBER, con);
        input2Et.setVisibility(View.GONE);
        input1Et.setInputDownListener(new InputCommonItem.ImeActionListener() {
          @Override
          public void actionDown() {
            // Pressing the keyboard's done action takes the same path as tapping OK, so the OK
            // listener and its dismiss rule apply either way.
            onClick(okTv);
          }
        }, EditorInfo.IME_ACTION_DONE);

      }

    }
  }


  public InputDT getInputDT() {
    return inputDT;
  }

  /**
   * Both getters return null until onCreate has bound the views.
   */
  public InputLoginItem getInputItem1() {
    return input1Et;
  }

  public InputLoginItem getInputItem2() {
    return input2Et;
  }

  @OnClick({R.id.ok_tv, R.id.cancel_tv})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ok_tv:
        // A listener that returns true keeps the dialog open; cancel has no listener and always
        // dismisses.
        if (okListener == null || !okListener.onClickListener(this, okTv)) {
          dismiss();
        }
        break;
      case R.id.cancel_tv:
        dismiss();
        break;
    }
  }
}
