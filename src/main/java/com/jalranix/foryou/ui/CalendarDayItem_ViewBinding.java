/*
 * ButterKnife binding for CalendarDayItem. The constructor looks up each annotated field's view by
 * ID in source and casts it, and unbind clears the fields again.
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

public class CalendarDayItem_ViewBinding implements Unbinder {
  private CalendarDayItem target;

  @UiThread
  public CalendarDayItem_ViewBinding(CalendarDayItem target) {
    // Searches the view itself for the bound IDs.
    this(target, target);
  }

  @UiThread
  public CalendarDayItem_ViewBinding(CalendarDayItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, naming the
    // field in the message.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.orderFullTv = Utils.findRequiredViewAsType(source, R.id.order_full_tv, "field 'orderFullTv'", TextView.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDayItem target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.dayTv = null;
    target.orderFullTv = null;
    target.selectLl = null;
  }
}
