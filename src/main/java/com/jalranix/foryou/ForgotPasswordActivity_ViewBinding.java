/*
 * ButterKnife view binding for ForgotPasswordActivity. The constructor finds each required view by
 * id in the source view, assigns it to the activity's fields and routes clicks on ok_tv through a
 * DebouncingOnClickListener to ok_tv(). unbind nulls those fields and removes the click listener,
 * and a second call throws.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.ui.InputLoginItem;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View okTvView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'phoneNo'", InputLoginItem.class);
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.new_psw, "field 'newPsw'", InputLoginItem.class);
    target.confirmNewPsw = Utils.findRequiredViewAsType(source, R.id.confirm_new_psw, "field 'confirmNewPsw'", InputLoginItem.class);
    target.identificationCodeEt = Utils.findRequiredViewAsType(source, R.id.identification_code_et, "field 'identificationCodeEt'", InputLoginItem.class);
    // The OK view is looked up once, cast to TextView for the field and also kept in okTvView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'ok_tv'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_tv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneNo = null;
    target.newPsw = null;
    target.confirmNewPsw = null;
    target.identificationCodeEt = null;
    target.okTv = null;

    // The stored view reference is needed here because target.okTv has already been set to null
    // above.
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
