/*
 * Connects WaitingDptListActivity's four view fields and routes clicks on add_tv to the activity's
 * add_tv method. The constructor does the lookups and attaches the listener. unbind nulls the
 * fields and detaches the listener, and may be called only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds WaitingDptListActivity's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class WaitingDptListActivity_ViewBinding implements Unbinder {
  private WaitingDptListActivity target;

  /**
   * Kept separately from target.addTv so that unbind can still remove the listener after the
   * activity's field is nulled.
   */
  private View addTvView;

  @UiThread
  public WaitingDptListActivity_ViewBinding(WaitingDptListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingDptListActivity_ViewBinding(final WaitingDptListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the message names both so a missing
    // id is easy to trace.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'add_tv'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps do not run add_tv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_tv();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingDptListActivity target = this.target;
    // Calling unbind twice throws rather than failing later on the null addTvView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTv = null;
    target.recyclerView = null;
    target.materialRefresh = null;
    target.toolbar = null;

    // Detaching the listener stops the view from calling into the activity after the bindings are
    // gone.
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
