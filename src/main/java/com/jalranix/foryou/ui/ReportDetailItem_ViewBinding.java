/*
 * Looks up the seven label TextViews, the root LinearLayout and the divider in source by id and
 * assigns them to the ReportDetailItem fields. unbind then nulls those same nine fields. The
 * one-argument constructor uses the item itself as the search root.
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

public class ReportDetailItem_ViewBinding implements Unbinder {
  private ReportDetailItem target;

  @UiThread
  public ReportDetailItem_ViewBinding(ReportDetailItem target) {
    this(target, target);
  }

  @UiThread
  public ReportDetailItem_ViewBinding(ReportDetailItem target, View source) {
    this.target = target;

    target.lab1Tv = Utils.findRequiredViewAsType(source, R.id.lab1_tv, "field 'lab1Tv'", TextView.class);
    target.lab2Tv = Utils.findRequiredViewAsType(source, R.id.lab2_tv, "field 'lab2Tv'", TextView.class);
    target.lab3Tv = Utils.findRequiredViewAsType(source, R.id.lab3_tv, "field 'lab3Tv'", TextView.class);
    target.lab4Tv = Utils.findRequiredViewAsType(source, R.id.lab4_tv, "field 'lab4Tv'", TextView.class);
    target.lab5Tv = Utils.findRequiredViewAsType(source, R.id.lab5_tv, "field 'lab5Tv'", TextView.class);
    target.lab6Tv = Utils.findRequiredViewAsType(source, R.id.lab6_tv, "field 'lab6Tv'", TextView.class);
    target.lab7Tv = Utils.findRequiredViewAsType(source, R.id.lab7_tv, "field 'lab7Tv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // hDiv is declared as a plain View, so it is looked up without a class check.
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailItem target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lab1Tv = null;
    target.lab2Tv = null;
    target.lab3Tv = null;
    target.lab4Tv = null;
    target.lab5Tv = null;
    target.lab6Tv = null;
    target.lab7Tv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
