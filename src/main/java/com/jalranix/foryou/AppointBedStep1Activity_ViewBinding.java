/*
 * Binds the views of an AppointBedStep1Activity to its fields and later clears them, through
 * Butter Knife's Unbinder interface. The constructor looks up each view id in the source hierarchy
 * and stores the view, cast to the field's type, on the target. unbind reverses this by nulling
 * every one of those fields and then dropping its own reference to the target. No click listeners
 * are attached here, so the fields and the target are all that unbind has to release. The expected
 * order is to construct once and then unbind at most once, because a second unbind throws.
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

public class AppointBedStep1Activity_ViewBinding<T extends AppointBedStep1Activity> implements Unbinder {
  /**
   * Set in the constructor and kept only until unbind. A null value means the bindings are already
   * cleared, and unbind checks for that.
   */
  protected T target;

  /**
   * Runs on the UI thread. The source view must already contain every id looked up here; the first
   * missing or wrongly typed view stops the binding with an error.
   */
  @UiThread
  public AppointBedStep1Activity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has the wrong type. The
    // quoted text names the field in that error, so a layout change that drops an id shows up at
    // bind time rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
    target.ck1Bli = Utils.findRequiredViewAsType(source, R.id.ck1_bli, "field 'ck1Bli'", BaseListItem.class);
    target.ck2Bli = Utils.findRequiredViewAsType(source, R.id.ck2_bli, "field 'ck2Bli'", BaseListItem.class);
    target.ck3Bli = Utils.findRequiredViewAsType(source, R.id.ck3_bli, "field 'ck3Bli'", BaseListItem.class);
    target.xcTitTv = Utils.findRequiredViewAsType(source, R.id.xc_tit_tv, "field 'xcTitTv'", TextView.class);
    target.fk1Bli = Utils.findRequiredViewAsType(source, R.id.fk1_bli, "field 'fk1Bli'", BaseListItem.class);
    target.fk2Bli = Utils.findRequiredViewAsType(source, R.id.fk2_bli, "field 'fk2Bli'", BaseListItem.class);
    target.fk3Bli = Utils.findRequiredViewAsType(source, R.id.fk3_bli, "field 'fk3Bli'", BaseListItem.class);
    target.daysTitTv = Utils.findRequiredViewAsType(source, R.id.days_tit_tv, "field 'daysTitTv'", TextView.class);
    target.ek1Bli = Utils.findRequiredViewAsType(source, R.id.ek1_bli, "field 'ek1Bli'", BaseListItem.class);
    target.ek2Bli = Utils.findRequiredViewAsType(source, R.id.ek2_bli, "field 'ek2Bli'", BaseListItem.class);
    target.ek3Bli = Utils.findRequiredViewAsType(source, R.id.ek3_bli, "field 'ek3Bli'", BaseListItem.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind. After the first call the target is null, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here, so the activity no longer holds views from
    // this hierarchy. A new bound field needs a matching line in both places.
    target.toolbar = null;
    target.rightTv = null;
    target.baseInfoTv = null;
    target.ck1Bli = null;
    target.ck2Bli = null;
    target.ck3Bli = null;
    target.xcTitTv = null;
    target.fk1Bli = null;
    target.fk2Bli = null;
    target.fk3Bli = null;
    target.daysTitTv = null;
    target.ek1Bli = null;
    target.ek2Bli = null;
    target.ek3Bli = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Cleared last, after the fields, so the null check above catches every later call.
    this.target = null;
  }
}
