/*
 * Connects ZhuanyuanProcessActivity's toolbar and more_tv fields to views under a root and nulls
 * both in unbind. No click listeners are attached, so more_tv gets any click behaviour from the
 * activity.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ZhuanyuanProcessActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class ZhuanyuanProcessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; the null marks the binding as used.
   */
  private ZhuanyuanProcessActivity target;

  @UiThread
  public ZhuanyuanProcessActivity_ViewBinding(ZhuanyuanProcessActivity target) {
    // Searches the activity's whole window for the two ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanyuanProcessActivity_ViewBinding(final ZhuanyuanProcessActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanyuanProcessActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.moreTv = null;
  }
}
