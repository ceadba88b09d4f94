/*
 * Wires LoginActivity's view fields and click handlers to the views in its layout, and undoes that
 * wiring on unbind. The constructor looks up each view by id, stores it in the activity's fields
 * and attaches click listeners that call the activity's handler methods. The views that have
 * listeners are also kept here so that unbind can detach them. unbind may run only once, and after
 * it the activity no longer references its views.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.ui.InputLoginItem;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View registerTvView;
  private View loginTvView;
  private View forgotPsTvView;
  private View weichatLoginIvView;
  private View sinaLoginIvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'register_tv'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap calls register_tv
    // only once; the same guard covers every button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register_tv();
      }
    });
    target.phoneNoEt = Utils.findRequiredViewAsType(source, R.id.phone_no_et, "field 'phoneNoEt'", InputLoginItem.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", InputLoginItem.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'login_tv'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // A quick double tap on login therefore starts one login request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_ps_tv, "field 'forgotPsTv' and method 'forgot_ps_tv'");
    target.forgotPsTv = Utils.castView(view, R.id.forgot_ps_tv, "field 'forgotPsTv'", TextView.class);
    forgotPsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot_ps_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_login_iv, "field 'weichatLoginIv' and method 'weichat_login_iv'");
    target.weichatLoginIv = Utils.castView(view, R.id.weichat_login_iv, "field 'weichatLoginIv'", ImageView.class);
    weichatLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weichat_login_iv();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_login_iv, "field 'sinaLoginIv' and method 'sina_login_iv'");
    target.sinaLoginIv = Utils.castView(view, R.id.sina_login_iv, "field 'sinaLoginIv'", ImageView.class);
    sinaLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sina_login_iv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops the references between the activity and its
    // views in both directions.
    target.toolbar = null;
    target.registerTv = null;
    target.phoneNoEt = null;
    target.passwordEt = null;
    target.loginTv = null;
    target.forgotPsTv = null;
    target.weichatLoginIv = null;
    target.sinaLoginIv = null;

    registerTvView.setOnClickListener(null);
    registerTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    forgotPsTvView.setOnClickListener(null);
    forgotPsTvView = null;
    weichatLoginIvView.setOnClickListener(null);
    weichatLoginIvView = null;
    sinaLoginIvView.setOnClickListener(null);
    sinaLoginIvView = null;
  }
}
