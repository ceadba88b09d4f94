/*
 * Links an AppointDptList to its recycler list and its noneContentTv label, both looked up inside
 * the list view itself. Unbind clears the two fields once; a second call throws.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds AppointDptList's views; each required lookup throws if the id is absent or the view has another type.
 */
public class AppointDptList_ViewBinding implements Unbinder {
  private AppointDptList target;

  @UiThread
  public AppointDptList_ViewBinding(AppointDptList target) {
    // With no separate source, the list searches its own children, so its layout must be inflated
    // before this runs.
    this(target, target);
  }

  @UiThread
  public AppointDptList_ViewBinding(final AppointDptList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noneContentTv = Utils.findRequiredViewAsType(source, R.id.none_content_tv, "field 'noneContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDptList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets the check above catch repeated calls.
    this.target = null;

    target.recyclerView = null;
    target.noneContentTv = null;
  }
}
