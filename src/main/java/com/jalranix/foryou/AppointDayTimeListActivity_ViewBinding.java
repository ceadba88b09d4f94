/*
 * Binds the views of an AppointDayTimeListActivity to its fields by resource id and routes clicks
 * on the add_tv view to the activity's dpt_filter_tv method. The one-argument constructor searches
 * the activity's window decor view, and the two-argument constructor does the lookups under any
 * given root. unbind nulls every bound field, removes the click listener and may run only once per
 * binding object.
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
import com.jalranix.foryou.ui.AppointTimeHourItem;

public class AppointDayTimeListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AppointDayTimeListActivity target;

  /**
   * Holds the add_tv view so unbind can later remove the click listener installed on it.
   */
  private View view2131296289;

  @UiThread
  public AppointDayTimeListActivity_ViewBinding(AppointDayTimeListActivity target) {
    // The whole window is the search root, so every required id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDayTimeListActivity_ViewBinding(final AppointDayTimeListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched as a plain View first because it is both a field and a click target; the typed cast
    // for the field follows separately.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'dpt_filter_tv'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    view2131296289 = view;
    // The debouncing listener filters rapid repeated taps before calling dpt_filter_tv on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dpt_filter_tv();
      }
    });
    target.dptLabsLl = Utils.findRequiredViewAsType(source, R.id.dpt_labs_ll, "field 'dptLabsLl'", LinearLayout.class);
    target.dptLabsTv = Utils.findRequiredViewAsType(source, R.id.dpt_labs_tv, "field 'dptLabsTv'", TextView.class);
    target.comHourItem1 = Utils.findRequiredViewAsType(source, R.id.com_hour_item1, "field 'comHourItem1'", AppointTimeHourItem.class);
    target.comHourItem2 = Utils.findRequiredViewAsType(source, R.id.com_hour_item2, "field 'comHourItem2'", AppointTimeHourItem.class);
    target.comHourLl = Utils.findRequiredViewAsType(source, R.id.com_hour_ll, "field 'comHourLl'", LinearLayout.class);
    target.docsLl = Utils.findRequiredViewAsType(source, R.id.docs_ll, "field 'docsLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDayTimeListActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addTv = null;
    target.dptLabsLl = null;
    target.dptLabsTv = null;
    target.comHourItem1 = null;
    target.comHourItem2 = null;
    target.comHourLl = null;
    target.docsLl = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.materialRefresh = null;

    // Dropping the listener releases the anonymous class's reference to target, so the view no
    // longer keeps the activity reachable.
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
  }
}
