/*
 * Binds the department list screen's toolbar, list, refresh layout and search view, and clears
 * them on unbind. The target field tracks whether the bindings are live: the constructor sets it
 * before any lookup, and unbind sets it to null before clearing the four fields.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ui.refresh.MaterialRefreshLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds KSYS_DptListActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class KSYS_DptListActivity_ViewBinding implements Unbinder {
  private KSYS_DptListActivity target;

  @UiThread
  public KSYS_DptListActivity_ViewBinding(KSYS_DptListActivity target) {
    // The decor view root covers the toolbar area as well as the content; it must exist first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSYS_DptListActivity_ViewBinding(final KSYS_DptListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    // The search view is the last lookup. If it is missing, the exception comes after the list and
    // refresh fields are already set.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSYS_DptListActivity target = this.target;
    // unbind works once per binding object; after that, this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.materialRefresh = null;
    target.searchView = null;
  }
}
