/*
 * Connects WaitingRemainActivity's toolbar, add text, refresh layout and list fields to views
 * found under a root, and nulls them in unbind. No click handlers are attached here, so add_tv has
 * no listener from this binding.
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
 * Binds WaitingRemainActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class WaitingRemainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; the null marks the binding as already used.
   */
  private WaitingRemainActivity target;

  @UiThread
  public WaitingRemainActivity_ViewBinding(WaitingRemainActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingRemainActivity_ViewBinding(final WaitingRemainActivity target, View source) {
    this.target = target;

    // The fields are filled in this order; a failure on any id stops construction before the later
    // fields are set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingRemainActivity target = this.target;
    // Unbinding twice throws instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addTv = null;
    target.materialRefresh = null;
    target.recyclerView = null;
  }
}
