/*
 * Connects WaitingQueueListActivity's toolbar, add text, refresh layout and list fields to views
 * under a root and later nulls them. Unlike the department-list binding, add_tv is bound only as a
 * field, with no click handler, so any click behaviour must be set by the activity itself.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ui.refresh.MaterialRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds WaitingQueueListActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class WaitingQueueListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what the guard in unbind checks.
   */
  private WaitingQueueListActivity target;

  @UiThread
  public WaitingQueueListActivity_ViewBinding(WaitingQueueListActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingQueueListActivity_ViewBinding(final WaitingQueueListActivity target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is absent or the view is not the stated class.
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingQueueListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTv = null;
    target.recyclerView = null;
    target.materialRefresh = null;
    target.toolbar = null;
  }
}
