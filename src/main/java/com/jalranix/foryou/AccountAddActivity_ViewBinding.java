/*
 * Binds AccountAddActivity's views to its fields, routes clicks on the right text and the add
 * button to add_tv, and undoes all of this in unbind. The constructor looks up each required view
 * in source and assigns it to the matching field. The two clickable views are also kept in
 * view2131296758 and view2131296289, so that unbind can detach their listeners.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.InputCommonItem;

public class AccountAddActivity_ViewBinding implements Unbinder {
  private AccountAddActivity target;

  private View view2131296758;

  private View view2131296289;

  @UiThread
  public AccountAddActivity_ViewBinding(AccountAddActivity target) {
    // This uses the window's decor view as the source, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAddActivity_ViewBinding(final AccountAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent, naming the field and method in the message;
    // castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'add_tv'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131296758 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not call add_tv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_tv();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", InputCommonItem.class);
    target.telBli = Utils.findRequiredViewAsType(source, R.id.tel_bli, "field 'telBli'", InputCommonItem.class);
    target.idCardNumberBli = Utils.findRequiredViewAsType(source, R.id.idCardNumberBli, "field 'idCardNumberBli'", InputCommonItem.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'add_tv'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAddActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.toolbar = null;
    target.baseInfoTv = null;
    target.nameBli = null;
    target.telBli = null;
    target.idCardNumberBli = null;
    target.addTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // The listeners are removed from the kept views so they no longer reach the activity.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
