/*
 * Connects an AppointDocItem to its icon, five text labels, appointment-time row and root layout,
 * eight views in all. Either constructor fills the fields right away, which must happen after the
 * item's children exist; unbind, allowed once, sets the same eight fields back to null.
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

/**
 * Binds AppointDocItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class AppointDocItem_ViewBinding implements Unbinder {
  private AppointDocItem target;

  @UiThread
  public AppointDocItem_ViewBinding(AppointDocItem target) {
    // Searches the item itself for the children, since the item is a View that holds its own
    // layout.
    this(target, target);
  }

  @UiThread
  public AppointDocItem_ViewBinding(final AppointDocItem target, View source) {
    this.target = target;

    // A failing lookup stops the constructor at that line, leaving the fields set by earlier lines
    // assigned.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.dptNameTv = Utils.findRequiredViewAsType(source, R.id.dpt_name_tv, "field 'dptNameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.appointTimeLl = Utils.findRequiredViewAsType(source, R.id.appoint_time_ll, "field 'appointTimeLl'", LinearLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.studyTimeTv = Utils.findRequiredViewAsType(source, R.id.study_time_tv, "field 'studyTimeTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDocItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.iconIv = null;
    target.dptNameTv = null;
    target.levelTv = null;
    target.typeTv = null;
    target.appointTimeLl = null;
    target.rootLl = null;
    target.studyTimeTv = null;
    target.accountTv = null;
  }
}
