/*
 * Binds the toolbar, tabs, app bar, pager and coordinator root that the two-tab order screen uses,
 * and clears them again on unbind. The same class serves the day-orders subclass, since its target
 * type accepts any AppointMyOrdersActivity.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.support.v4.view.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AppointMyOrdersActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class AppointMyOrdersActivity_ViewBinding implements Unbinder {
  private AppointMyOrdersActivity target;

  @UiThread
  public AppointMyOrdersActivity_ViewBinding(AppointMyOrdersActivity target) {
    // Searches from the window's decor view; setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointMyOrdersActivity_ViewBinding(final AppointMyOrdersActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom. If one fails, the fields assigned before it stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointMyOrdersActivity target = this.target;
    // The target doubles as the bound flag: null means bindings were already cleared, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views. Code that runs later must not
    // use them.
    target.toolbar = null;
    target.tabs = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
  }
}
