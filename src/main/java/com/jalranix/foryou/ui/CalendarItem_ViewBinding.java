/*
 * ButterKnife binding for CalendarItem: it finds the five week rows by ID when the view is bound
 * and sets them to null on unbind.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class CalendarItem_ViewBinding implements Unbinder {
  private CalendarItem target;

  @UiThread
  public CalendarItem_ViewBinding(CalendarItem target) {
    this(target, target);
  }

  @UiThread
  public CalendarItem_ViewBinding(CalendarItem target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or the view is not a CalendarWeekItem.
    target.week1 = Utils.findRequiredViewAsType(source, R.id.week1, "field 'week1'", CalendarWeekItem.class);
    target.week2 = Utils.findRequiredViewAsType(source, R.id.week2, "field 'week2'", CalendarWeekItem.class);
    target.week3 = Utils.findRequiredViewAsType(source, R.id.week3, "field 'week3'", CalendarWeekItem.class);
    target.week4 = Utils.findRequiredViewAsType(source, R.id.week4, "field 'week4'", CalendarWeekItem.class);
    target.week5 = Utils.findRequiredViewAsType(source, R.id.week5, "field 'week5'", CalendarWeekItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarItem target = this.target;
    // Unbinding twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.week1 = null;
    target.week2 = null;
    target.week3 = null;
    target.week4 = null;
    target.week5 = null;
  }
}
