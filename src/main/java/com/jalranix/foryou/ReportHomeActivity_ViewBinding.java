/*
 * Connects ReportHomeActivity's view fields to views in a layout tree and later disconnects them.
 * The two-argument constructor fills seven fields from the given root. The one-argument form uses
 * the activity's whole window. unbind nulls those fields and the binding's own reference, so each
 * binding can be unbound only once.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.support.design.widget.TabLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import android.support.v4.view.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ReportHomeActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class ReportHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; becoming null in unbind is what marks the binding as cleared.
   */
  private ReportHomeActivity target;

  @UiThread
  public ReportHomeActivity_ViewBinding(ReportHomeActivity target) {
    // The window's decor view contains the content view, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportHomeActivity_ViewBinding(final ReportHomeActivity target, View source) {
    this.target = target;

    // The quoted string is only the field name used in the exception message when the lookup
    // fails.
    target.titLl = Utils.findRequiredViewAsType(source, R.id.tit_ll, "field 'titLl'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.notifyConTv = Utils.findRequiredViewAsType(source, R.id.notify_con_tv, "field 'notifyConTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHomeActivity target = this.target;
    // A second unbind throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the activity is no longer held once
    // unbinding starts.
    this.target = null;

    target.titLl = null;
    target.toolbar = null;
    target.tabs = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
    target.notifyConTv = null;
  }
}
