/*
 * Connects AppointActivity's annotated fields to the views in a given layout, and later releases
 * them. The constructor finds each required view by id and casts it to the field's type. It also
 * wires the add_tv view to dpt_filter_tv through a debouncing click listener. unbind nulls every
 * field and removes that listener, and it can succeed only once because it clears target.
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

import com.ui.BaseListItem;
import com.ui.refresh.MaterialRefreshLayout;
import com.jalranix.foryou.ui.AppointDepItem;
import com.jalranix.foryou.ui.AppointWeekLineItem;

public class AppointActivity_ViewBinding<T extends AppointActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the add_tv view.
   */
  private View view2131558552;

  @UiThread
  public AppointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // add_tv is looked up once and serves both the addTv field and the click binding, so the
    // failure message names both.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'dpt_filter_tv'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    view2131558552 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before dpt_filter_tv runs, so one
    // burst of taps opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dpt_filter_tv();
      }
    });
    target.weekLine = Utils.findRequiredViewAsType(source, R.id.weekLine, "field 'weekLine'", AppointWeekLineItem.class);
    target.dptLabsTv = Utils.findRequiredViewAsType(source, R.id.dpt_labs_tv, "field 'dptLabsTv'", TextView.class);
    target.commonBli = Utils.findRequiredViewAsType(source, R.id.common_bli, "field 'commonBli'", BaseListItem.class);
    target.commonItem = Utils.findRequiredViewAsType(source, R.id.common_item, "field 'commonItem'", AppointDepItem.class);
    target.docsLl = Utils.findRequiredViewAsType(source, R.id.docs_ll, "field 'docsLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    target.dptLabsLl = Utils.findRequiredViewAsType(source, R.id.dpt_labs_ll, "field 'dptLabsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.addTv = null;
    target.weekLine = null;
    target.dptLabsTv = null;
    target.commonBli = null;
    target.commonItem = null;
    target.docsLl = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.materialRefresh = null;
    target.dptLabsLl = null;

    // Removing the listener keeps the view from calling into an unbound activity.
    view2131558552.setOnClickListener(null);
    view2131558552 = null;

    this.target = null;
  }
}
