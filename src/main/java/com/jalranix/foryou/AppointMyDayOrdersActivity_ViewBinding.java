/*
 * Binds the toolbar, tab layout, app bar, view pager and coordinator layout of
 * AppointMyDayOrdersActivity to its fields by resource id. The one-argument constructor searches
 * the activity's window decor view. unbind nulls the five fields and fails on a second call
 * because the stored target is cleared first.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppointMyDayOrdersActivity_ViewBinding implements Unbinder {
  private AppointMyDayOrdersActivity target;

  @UiThread
  public AppointMyDayOrdersActivity_ViewBinding(AppointMyDayOrdersActivity target) {
    // The whole window is the search root, so all five ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointMyDayOrdersActivity_ViewBinding(AppointMyDayOrdersActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointMyDayOrdersActivity target = this.target;
    // target set to null below is what makes a repeated unbind reach this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
  }
}
