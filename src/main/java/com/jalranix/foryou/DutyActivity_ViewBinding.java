/*
 * Connects DutyActivity's annotated fields and its click handler to the views in its layout, and
 * removes those links on unbind. Each lookup requires the view to be present and of the declared
 * type. The filter view is kept so that its click listener can be cleared when the binding is
 * released.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DutyActivity_ViewBinding implements Unbinder {
  private DutyActivity target;

  private View filterView;

  @UiThread
  public DutyActivity_ViewBinding(DutyActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyActivity_ViewBinding(final DutyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'filter_tv'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    // Kept only so that unbind can detach the click listener set just below.
    filterView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before it
    // calls filter_tv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_tv();
      }
    });
    target.stickyList = Utils.findRequiredViewAsType(source, R.id.sticky_list, "field 'stickyList'", StickyListHeadersListView.class);
    target.stickyExpandList = Utils.findRequiredViewAsType(source, R.id.sticky_expand_list, "field 'stickyExpandList'", ExpandableStickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DutyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.filterTv = null;
    target.stickyList = null;
    target.stickyExpandList = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
