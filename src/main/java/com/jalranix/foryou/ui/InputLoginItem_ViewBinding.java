/*
 * Butter Knife binding for InputLoginItem. The constructor assigns each annotated field from the
 * source view, wires the clear button to clear_input_iv and wires the SMS button to
 * identification_code. The two clickable views are kept so that unbind can detach their listeners
 * after nulling every bound field.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class InputLoginItem_ViewBinding implements Unbinder {
  private InputLoginItem target;

  private View clearInputIvView;

  private View identificationCodeView;

  @UiThread
  public InputLoginItem_ViewBinding(InputLoginItem target) {
    // The item's own view is the source searched for the ids.
    this(target, target);
  }

  @UiThread
  public InputLoginItem_ViewBinding(final InputLoginItem target, View source) {
    this.target = target;

    View view;
    target.labTv = Utils.findRequiredViewAsType(source, R.id.lab_tv, "field 'labTv'", TextView.class);
    target.inputIconIv = Utils.findRequiredViewAsType(source, R.id.input_icon_iv, "field 'inputIconIv'", ImageView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    // One lookup serves both the field and the click method, so a missing id is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.clear_input_iv, "field 'clearInputIv' and method 'clear_input_iv'");
    target.clearInputIv = Utils.castView(view, R.id.clear_input_iv, "field 'clearInputIv'", ImageView.class);
    clearInputIvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach clear_input_iv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear_input_iv();
      }
    });
    target.vDiv = Utils.findRequiredView(source, R.id.v_div, "field 'vDiv'");
    view = Utils.findRequiredView(source, R.id.identification_code, "field 'identificationCode' and method 'identification_code'");
    target.identificationCode = Utils.castView(view, R.id.identification_code, "field 'identificationCode'", TextView.class);
    identificationCodeView = view;
    // Rapid repeat clicks on the SMS button are dropped the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.identification_code();
      }
    });
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLoginItem target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labTv = null;
    target.inputIconIv = null;
    target.inputEt = null;
    target.clearInputIv = null;
    target.vDiv = null;
    target.identificationCode = null;
    target.hDiv = null;

    // Detaching the listeners stops clicks from reaching the item once its fields are null.
    clearInputIvView.setOnClickListener(null);
    clearInputIvView = null;
    identificationCodeView.setOnClickListener(null);
    identificationCodeView = null;
  }
}
