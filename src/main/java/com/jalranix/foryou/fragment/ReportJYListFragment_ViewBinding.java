/*
 * Fills ReportJYListFragment's recyclerView and materialRefresh from the given view by id, and
 * empties them on unbind. Those two fields hold views only between the constructor and unbind, and
 * unbind works once because it forgets the fragment before clearing it.
 */
package com.jalranix.foryou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ui.refresh.MaterialRefreshLayout;
import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds ReportJYListFragment's views; each required lookup throws if the id is absent or the view has another type.
 */
public class ReportJYListFragment_ViewBinding implements Unbinder {
  private ReportJYListFragment target;

  @UiThread
  public ReportJYListFragment_ViewBinding(final ReportJYListFragment target, View source) {
    this.target = target;

    // If this lookup succeeds and the next one throws, recyclerView stays assigned while the
    // constructor fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportJYListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialRefresh = null;
  }
}
