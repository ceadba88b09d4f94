/*
 * Wires the views of a ReportChanjianActivity layout into that activity's fields through
 * ButterKnife, and clears them again on unbind. Construction looks up each view id under a root
 * view, casts the view to the field's type and stores it on the target. unbind nulls every one of
 * those fields and drops the target reference. The binding is single-use: constructing it fills
 * the fields, and unbind may run once afterwards, while a second call fails. The activity's field
 * names and types must match the lookups below, so a field added to or renamed in the activity
 * needs a matching lookup and a matching clear here.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.BaseListItem;

public class ReportChanjianActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. The constructor sets it and unbind resets it to
   * null, which is how a repeated unbind is detected.
   */
  private ReportChanjianActivity target;

  /**
   * Uses the window's decor view as the search root. The content view must already be set, or the
   * required lookups below find nothing and fail.
   */
  @UiThread
  public ReportChanjianActivity_ViewBinding(ReportChanjianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. If an id is absent from source or its view is of another
   * class, ButterKnife throws an IllegalStateException naming the field from the description
   * string. A layout missing one of these ids therefore fails at bind time rather than later with
   * a null.
   */
  @UiThread
  public ReportChanjianActivity_ViewBinding(ReportChanjianActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
    // Each numbered BaseListItem row (base1 to base8, tg1 to tg5, fk1 to fk5, hy1 to hy9, pg1 to
    // pg3) is bound to its own field, so the numbering in ids and fields must stay aligned one for
    // one.
    target.base1Bli = Utils.findRequiredViewAsType(source, R.id.base1_bli, "field 'base1Bli'", BaseListItem.class);
    target.base2Bli = Utils.findRequiredViewAsType(source, R.id.base2_bli, "field 'base2Bli'", BaseListItem.class);
    target.base3Bli = Utils.findRequiredViewAsType(source, R.id.base3_bli, "field 'base3Bli'", BaseListItem.class);
    target.base4Bli = Utils.findRequiredViewAsType(source, R.id.base4_bli, "field 'base4Bli'", BaseListItem.class);
    target.base5Bli = Utils.findRequiredViewAsType(source, R.id.base5_bli, "field 'base5Bli'", BaseListItem.class);
    target.base6Bli = Utils.findRequiredViewAsType(source, R.id.base6_bli, "field 'base6Bli'", BaseListItem.class);
    target.base7Bli = Utils.findRequiredViewAsType(source, R.id.base7_bli, "field 'base7Bli'", BaseListItem.class);
    target.base8Bli = Utils.findRequiredViewAsType(source, R.id.base8_bli, "field 'base8Bli'", BaseListItem.class);
    target.xcTitTv = Utils.findRequiredViewAsType(source, R.id.xc_tit_tv, "field 'xcTitTv'", TextView.class);
    target.tg1Bli = Utils.findRequiredViewAsType(source, R.id.tg1_bli, "field 'tg1Bli'", BaseListItem.class);
    target.tg2Bli = Utils.findRequiredViewAsType(source, R.id.tg2_bli, "field 'tg2Bli'", BaseListItem.class);
    target.tg3Bli = Utils.findRequiredViewAsType(source, R.id.tg3_bli, "field 'tg3Bli'", BaseListItem.class);
    target.tg4Bli = Utils.findRequiredViewAsType(source, R.id.tg4_bli, "field 'tg4Bli'", BaseListItem.class);
    target.tg5Bli = Utils.findRequiredViewAsType(source, R.id.tg5_bli, "field 'tg5Bli'", BaseListItem.class);
    target.daysTitTv = Utils.findRequiredViewAsType(source, R.id.days_tit_tv, "field 'daysTitTv'", TextView.class);
    target.fk1Bli = Utils.findRequiredViewAsType(source, R.id.fk1_bli, "field 'fk1Bli'", BaseListItem.class);
    target.fk2Bli = Utils.findRequiredViewAsType(source, R.id.fk2_bli, "field 'fk2Bli'", BaseListItem.class);
    target.fk3Bli = Utils.findRequiredViewAsType(source, R.id.fk3_bli, "field 'fk3Bli'", BaseListItem.class);
    target.fk4Bli = Utils.findRequiredViewAsType(source, R.id.fk4_bli, "field 'fk4Bli'", BaseListItem.class);
    target.fk5Bli = Utils.findRequiredViewAsType(source, R.id.fk5_bli, "field 'fk5Bli'", BaseListItem.class);
    target.caichaoTv = Utils.findRequiredViewAsType(source, R.id.caichao_tv, "field 'caichaoTv'", TextView.class);
    target.hy1Bli = Utils.findRequiredViewAsType(source, R.id.hy1_bli, "field 'hy1Bli'", BaseListItem.class);
    target.hy2Bli = Utils.findRequiredViewAsType(source, R.id.hy2_bli, "field 'hy2Bli'", BaseListItem.class);
    target.hy3Bli = Utils.findRequiredViewAsType(source, R.id.hy3_bli, "field 'hy3Bli'", BaseListItem.class);
    target.hy4Bli = Utils.findRequiredViewAsType(source, R.id.hy4_bli, "field 'hy4Bli'", BaseListItem.class);
    target.hy5Bli = Utils.findRequiredViewAsType(source, R.id.hy5_bli, "field 'hy5Bli'", BaseListItem.class);
    target.hy6Bli = Utils.findRequiredViewAsType(source, R.id.hy6_bli, "field 'hy6Bli'", BaseListItem.class);
    target.hy7Bli = Utils.findRequiredViewAsType(source, R.id.hy7_bli, "field 'hy7Bli'", BaseListItem.class);
    target.hy8Bli = Utils.findRequiredViewAsType(source, R.id.hy8_bli, "field 'hy8Bli'", BaseListItem.class);
    target.hy9Bli = Utils.findRequiredViewAsType(source, R.id.hy9_bli, "field 'hy9Bli'", BaseListItem.class);
    target.pg1Bli = Utils.findRequiredViewAsType(source, R.id.pg1_bli, "field 'pg1Bli'", BaseListItem.class);
    target.pg2Bli = Utils.findRequiredViewAsType(source, R.id.pg2_bli, "field 'pg2Bli'", BaseListItem.class);
    target.pg3Bli = Utils.findRequiredViewAsType(source, R.id.pg3_bli, "field 'pg3Bli'", BaseListItem.class);
    target.reportTv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'reportTv'", TextView.class);
    target.ccNotifyTv = Utils.findRequiredViewAsType(source, R.id.cc_notify_tv, "field 'ccNotifyTv'", TextView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them. It is marked CallSuper, so
   * a subclass that overrides it must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportChanjianActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first marks this binding as spent, and the local copy keeps
    // the activity reachable for the clears below.
    this.target = null;

    // Each field bound in the constructor is nulled here, one for one. After this, activity code
    // that reads these fields sees null.
    target.toolbar = null;
    target.rightTv = null;
    target.baseInfoTv = null;
    target.base1Bli = null;
    target.base2Bli = null;
    target.base3Bli = null;
    target.base4Bli = null;
    target.base5Bli = null;
    target.base6Bli = null;
    target.base7Bli = null;
    target.base8Bli = null;
    target.xcTitTv = null;
    target.tg1Bli = null;
    target.tg2Bli = null;
    target.tg3Bli = null;
    target.tg4Bli = null;
    target.tg5Bli = null;
    target.daysTitTv = null;
    target.fk1Bli = null;
    target.fk2Bli = null;
    target.fk3Bli = null;
    target.fk4Bli = null;
    target.fk5Bli = null;
    target.caichaoTv = null;
    target.hy1Bli = null;
    target.hy2Bli = null;
    target.hy3Bli = null;
    target.hy4Bli = null;
    target.hy5Bli = null;
    target.hy6Bli = null;
    target.hy7Bli = null;
    target.hy8Bli = null;
    target.hy9Bli = null;
    target.pg1Bli = null;
    target.pg2Bli = null;
    target.pg3Bli = null;
    target.reportTv = null;
    target.ccNotifyTv = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
