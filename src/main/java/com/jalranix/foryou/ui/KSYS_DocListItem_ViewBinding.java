/*
 * Connects the views of a KSYS_DocListItem to its fields and releases them again. The constructor
 * looks up each id under a source view and stores the view on the target, and unbind nulls the
 * same nine fields. Construction must happen after the layout is inflated, and unbind may run only
 * once per binding.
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

public class KSYS_DocListItem_ViewBinding implements Unbinder {
  private KSYS_DocListItem target;

  /**
   * The one-argument form searches the item's own children.
   */
  @UiThread
  public KSYS_DocListItem_ViewBinding(KSYS_DocListItem target) {
    this(target, target);
  }

  @UiThread
  public KSYS_DocListItem_ViewBinding(KSYS_DocListItem target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout that
    // drops or retypes one of these ids fails here rather than on first use.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.dptNameTv = Utils.findRequiredViewAsType(source, R.id.dpt_name_tv, "field 'dptNameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.lab1Tv = Utils.findRequiredViewAsType(source, R.id.lab1_tv, "field 'lab1Tv'", TextView.class);
    target.skillTv = Utils.findRequiredViewAsType(source, R.id.skill_tv, "field 'skillTv'", TextView.class);
    target.timeLabTv = Utils.findRequiredViewAsType(source, R.id.time_lab_tv, "field 'timeLabTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KSYS_DocListItem target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.dptNameTv = null;
    target.levelTv = null;
    target.lab1Tv = null;
    target.skillTv = null;
    target.timeLabTv = null;
    target.timeTv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
