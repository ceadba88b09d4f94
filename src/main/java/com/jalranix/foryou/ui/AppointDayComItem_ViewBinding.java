/*
 * Looks up the two AppointDayComItem child views by id, casts them to their field types and
 * assigns them. unbind clears the fields again and may be called only once.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class AppointDayComItem_ViewBinding implements Unbinder {
  private AppointDayComItem target;

  @UiThread
  public AppointDayComItem_ViewBinding(AppointDayComItem target) {
    // The item itself is the view searched for its children.
    this(target, target);
  }

  @UiThread
  public AppointDayComItem_ViewBinding(AppointDayComItem target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.commonTv = Utils.findRequiredViewAsType(source, R.id.common_tv, "field 'commonTv'", TextView.class);
    target.timeItem = Utils.findRequiredViewAsType(source, R.id.time_item, "field 'timeItem'", AppointTimeLineItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDayComItem target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTv = null;
    target.timeItem = null;
  }
}
