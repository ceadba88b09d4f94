/*
 * Binds the toolbar, add button, RecyclerView and refresh layout of AppointDptListActivity to its
 * fields by resource id. The one-argument constructor uses the activity's window decor view as
 * search root. unbind nulls the four fields and may run only once.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.refresh.MaterialRefreshLayout;

public class AppointDptListActivity_ViewBinding implements Unbinder {
  private AppointDptListActivity target;

  @UiThread
  public AppointDptListActivity_ViewBinding(AppointDptListActivity target) {
    // Every required id must be found somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDptListActivity_ViewBinding(AppointDptListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDptListActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addTv = null;
    target.recyclerView = null;
    target.materialRefresh = null;
  }
}
