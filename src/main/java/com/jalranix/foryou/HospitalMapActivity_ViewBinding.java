/*
 * Binds the map screen's coordinator root, app bar, toolbar, tabs and pager, and clears them on
 * unbind. Every lookup goes through the two-argument constructor in the order written; unbind
 * nulls the stored target first and then each of the five fields.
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
 * Binds HospitalMapActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class HospitalMapActivity_ViewBinding implements Unbinder {
  private HospitalMapActivity target;

  @UiThread
  public HospitalMapActivity_ViewBinding(HospitalMapActivity target) {
    // Searches from the window's decor view; the layout has to be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalMapActivity_ViewBinding(final HospitalMapActivity target, View source) {
    this.target = target;

    // The outermost container is resolved first. If any later id is missing, the fields already
    // assigned stay set when the exception leaves.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalMapActivity target = this.target;
    // Stops a second unbind, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views; code that still touches them
    // afterwards sees null.
    target.mainContent = null;
    target.appbar = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
