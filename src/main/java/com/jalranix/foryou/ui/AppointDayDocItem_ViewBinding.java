/*
 * Looks up the seven AppointDayDocItem child views by id, including the two AppointTimeHourItem
 * slots, and assigns them to the item's fields. unbind sets them back to null and may run only
 * once. No click listeners are attached here, so slot taps depend on the listener the item hands
 * to its hour items.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class AppointDayDocItem_ViewBinding implements Unbinder {
  private AppointDayDocItem target;

  @UiThread
  public AppointDayDocItem_ViewBinding(AppointDayDocItem target) {
    // The item itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public AppointDayDocItem_ViewBinding(AppointDayDocItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the field's type, so the
    // layout must contain all seven.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.dptNameTv = Utils.findRequiredViewAsType(source, R.id.dpt_name_tv, "field 'dptNameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.hourItem1 = Utils.findRequiredViewAsType(source, R.id.hour_item1, "field 'hourItem1'", AppointTimeHourItem.class);
    target.hourItem2 = Utils.findRequiredViewAsType(source, R.id.hour_item2, "field 'hourItem2'", AppointTimeHourItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDayDocItem target = this.target;
    // Throws on a second unbind since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.dptNameTv = null;
    target.levelTv = null;
    target.typeTv = null;
    target.rootLl = null;
    target.hourItem1 = null;
    target.hourItem2 = null;
  }
}
