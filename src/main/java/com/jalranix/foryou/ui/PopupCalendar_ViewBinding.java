/*
 * Binds a PopupCalendar's root layout, title TextView and CalendarItem child by id, and nulls the
 * three fields in unbind(), which throws if called again.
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
 * Binds PopupCalendar's views; each required lookup throws if the id is absent or the view has another type.
 */
public class PopupCalendar_ViewBinding implements Unbinder {
  private PopupCalendar target;

  @UiThread
  public PopupCalendar_ViewBinding(PopupCalendar target) {
    // PopupCalendar is a View and acts as its own root for the id search.
    this(target, target);
  }

  @UiThread
  public PopupCalendar_ViewBinding(final PopupCalendar target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The view at calendar must be a CalendarItem or a subclass; any other view there fails the
    // cast and the constructor throws.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupCalendar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.titleTv = null;
    target.calendar = null;
  }
}
