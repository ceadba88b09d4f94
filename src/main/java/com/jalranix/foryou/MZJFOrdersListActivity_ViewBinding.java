/*
 * Binds the list screen's toolbar, tab strip, app bar, pager and coordinator root by id, and
 * clears them in unbind. As in the other binding, the one-argument constructor searches the
 * activity's decor view. unbind refuses a second call.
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

public class MZJFOrdersListActivity_ViewBinding implements Unbinder {
  private MZJFOrdersListActivity target;

  @UiThread
  public MZJFOrdersListActivity_ViewBinding(MZJFOrdersListActivity target) {
    // Needs the content view already set, since the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MZJFOrdersListActivity_ViewBinding(MZJFOrdersListActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type fails here, naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MZJFOrdersListActivity target = this.target;
    // Throws on a repeated unbind; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
  }
}
