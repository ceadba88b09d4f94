/*
 * Gives a CalendarWeekItem its seven CalendarDayItem children, one field per weekday from monday
 * to sunday, found in the item's own view tree. Unbind nulls the same seven fields once and throws
 * if called again.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds CalendarWeekItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class CalendarWeekItem_ViewBinding implements Unbinder {
  private CalendarWeekItem target;

  @UiThread
  public CalendarWeekItem_ViewBinding(CalendarWeekItem target) {
    // The item is the search root, so its day children must exist before this constructor runs.
    this(target, target);
  }

  @UiThread
  public CalendarWeekItem_ViewBinding(final CalendarWeekItem target, View source) {
    this.target = target;

    // Each day must be a CalendarDayItem; any other view class under one of these ids throws.
    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", CalendarDayItem.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", CalendarDayItem.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", CalendarDayItem.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", CalendarDayItem.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", CalendarDayItem.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", CalendarDayItem.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", CalendarDayItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarWeekItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject a repeated unbind.
    this.target = null;

    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
    target.sunday = null;
  }
}
