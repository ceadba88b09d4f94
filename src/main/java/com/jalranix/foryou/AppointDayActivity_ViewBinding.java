/*
 * Binds an AppointDayActivity's views to its fields and sends taps on the department filter to
 * dpt_filter_tv. The filter view is first looked up untyped, then cast for its field. It is also
 * kept privately so unbind can remove its debouncing click listener. All other views, including
 * the refresh layout, use typed required lookups. unbind clears every field, detaches the filter
 * listener and drops the target, so calling it twice throws.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.refresh.MaterialRefreshLayout;
import com.jalranix.foryou.ui.AppointDayComItem;

public class AppointDayActivity_ViewBinding<T extends AppointDayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the filter's listener after the target's fields are cleared.
   */
  private View dptFilterTvView;

  @UiThread
  public AppointDayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Looked up untyped because the same view is cast for the field, stored above and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.dpt_filter_tv, "field 'dptFilterTv' and method 'dpt_filter_tv'");
    target.dptFilterTv = Utils.castView(view, R.id.dpt_filter_tv, "field 'dptFilterTv'", TextView.class);
    dptFilterTvView = view;
    // The debouncing wrapper lets a rapid double tap open the department selector only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dpt_filter_tv();
      }
    });
    target.commonTv = Utils.findRequiredViewAsType(source, R.id.common_tv, "field 'commonTv'", TextView.class);
    target.commonItem = Utils.findRequiredViewAsType(source, R.id.common_item, "field 'commonItem'", AppointDayComItem.class);
    target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
    target.docsLl = Utils.findRequiredViewAsType(source, R.id.docs_ll, "field 'docsLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The refresh layout is required like the other views, so a layout without it fails here
    // instead of in initAfterViews.
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind before the listener field, which is null by then, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.dptFilterTv = null;
    target.commonTv = null;
    target.commonItem = null;
    target.expertTv = null;
    target.docsLl = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.materialRefresh = null;

    // Removes the listener so later taps cannot reach the activity after unbind.
    dptFilterTvView.setOnClickListener(null);
    dptFilterTvView = null;

    this.target = null;
  }
}
