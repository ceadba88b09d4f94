/*
 * Connects an AppointDepItem to its department name, lab and account labels and its
 * appointment-time row, all inside its own view tree. The item is itself a View, so the
 * one-argument constructor searches the item for its children; unbind then nulls all four fields
 * once.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds AppointDepItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class AppointDepItem_ViewBinding implements Unbinder {
  private AppointDepItem target;

  @UiThread
  public AppointDepItem_ViewBinding(AppointDepItem target) {
    // Uses the item as both target and search root, so its children must already exist when this
    // runs.
    this(target, target);
  }

  @UiThread
  public AppointDepItem_ViewBinding(final AppointDepItem target, View source) {
    this.target = target;

    target.dptNameTv = Utils.findRequiredViewAsType(source, R.id.dpt_name_tv, "field 'dptNameTv'", TextView.class);
    target.labTv = Utils.findRequiredViewAsType(source, R.id.lab_tv, "field 'labTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.appointTimeLl = Utils.findRequiredViewAsType(source, R.id.appoint_time_ll, "field 'appointTimeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDepItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind throws.
    this.target = null;

    target.dptNameTv = null;
    target.labTv = null;
    target.accountTv = null;
    target.appointTimeLl = null;
  }
}
