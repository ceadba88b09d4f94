/*
 * Binds the four slot tiles of an AppointTimeLineItem to its fields by id and releases them in
 * unbind, which may run only once per binding object.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class AppointTimeLineItem_ViewBinding implements Unbinder {
  private AppointTimeLineItem target;

  @UiThread
  public AppointTimeLineItem_ViewBinding(AppointTimeLineItem target) {
    // The row searches its own subtree for the tiles.
    this(target, target);
  }

  @UiThread
  public AppointTimeLineItem_ViewBinding(AppointTimeLineItem target, View source) {
    this.target = target;

    // Each tile must exist and be an AppointTimeHourItem; otherwise the lookup throws with the
    // named field in its message.
    target.hourItem1 = Utils.findRequiredViewAsType(source, R.id.hour_item1, "field 'hourItem1'", AppointTimeHourItem.class);
    target.hourItem2 = Utils.findRequiredViewAsType(source, R.id.hour_item2, "field 'hourItem2'", AppointTimeHourItem.class);
    target.hourItem3 = Utils.findRequiredViewAsType(source, R.id.hour_item3, "field 'hourItem3'", AppointTimeHourItem.class);
    target.hourItem4 = Utils.findRequiredViewAsType(source, R.id.hour_item4, "field 'hourItem4'", AppointTimeHourItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointTimeLineItem target = this.target;
    // Guards against double unbinding; the target is detached first, then every tile field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourItem1 = null;
    target.hourItem2 = null;
    target.hourItem3 = null;
    target.hourItem4 = null;
  }
}
