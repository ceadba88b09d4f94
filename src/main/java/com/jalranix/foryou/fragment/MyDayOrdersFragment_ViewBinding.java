/*
 * Butter Knife binding for MyDayOrdersFragment: the constructor fills the recycler view and
 * refresh layout fields from the inflated view, and unbind clears them.
 */
package com.jalranix.foryou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.refresh.MaterialRefreshLayout;
import com.jalranix.foryou.R;

public class MyDayOrdersFragment_ViewBinding implements Unbinder {
  private MyDayOrdersFragment target;

  @UiThread
  public MyDayOrdersFragment_ViewBinding(MyDayOrdersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout, so a layout without
    // both views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDayOrdersFragment target = this.target;
    // A second unbind is rejected because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialRefresh = null;
  }
}
