/*
 * Connects RegisterActivity's annotated fields to the views of its window and routes clicks on the
 * register view to register_tv. Lookups use the required-view helpers, so a view missing from the
 * layout or of the wrong type fails at bind time. unbind reverses the work by nulling the fields
 * and detaching the click listener.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296729;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNoEt = Utils.findRequiredViewAsType(source, R.id.phone_no_et, "field 'phoneNoEt'", InputLoginItem.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", InputLoginItem.class);
    target.identificationCodeEt = Utils.findRequiredViewAsType(source, R.id.identification_code_et, "field 'identificationCodeEt'", InputLoginItem.class);
    // One lookup serves both the registerTv field and the click handler, so the view is found once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'register_tv'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    // The clicked view is kept so unbind can remove its listener later.
    view2131296729 = view;
    // A debouncing listener collapses rapid repeated taps, which limits duplicate register
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register_tv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneNoEt = null;
    target.passwordEt = null;
    target.identificationCodeEt = null;
    target.registerTv = null;

    // Detaching the listener drops the anonymous class's reference to the activity, after which
    // the view holds nothing back to it.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
