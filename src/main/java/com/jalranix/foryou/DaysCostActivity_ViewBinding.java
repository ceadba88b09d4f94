/*
 * Binds DaysCostActivity's fields to its layout and wires its two click handlers, then reverses
 * both in unbind. right_tv is both a field and a click target. reload_tv has only a click handler,
 * so its view is held only in reloadTvView for later listener removal. Clicks go through
 * ButterKnife's debouncing listener, and a second unbind throws.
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

import com.jalranix.foryou.ui.DaysCostHeader;

public class DaysCostActivity_ViewBinding implements Unbinder {
  private DaysCostActivity target;

  private View rightTvView;
  private View reloadTvView;

  @UiThread
  public DaysCostActivity_ViewBinding(DaysCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaysCostActivity_ViewBinding(final DaysCostActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'right_tv'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_tv();
      }
    });
    target.noneContentTv = Utils.findRequiredViewAsType(source, R.id.none_content_tv, "field 'noneContentTv'", TextView.class);
    target.daysCostHeader = Utils.findRequiredViewAsType(source, R.id.days_cost_header, "field 'daysCostHeader'", DaysCostHeader.class);
    target.daysTitTv = Utils.findRequiredViewAsType(source, R.id.days_tit_tv, "field 'daysTitTv'", TextView.class);
    target.moreWaitingLl = Utils.findRequiredViewAsType(source, R.id.more_waiting_ll, "field 'moreWaitingLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The description names only the method because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.reload_tv, "method 'reload_tv'");
    reloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload_tv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysCostActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rightTv = null;
    target.noneContentTv = null;
    target.daysCostHeader = null;
    target.daysTitTv = null;
    target.moreWaitingLl = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Detaching the listeners drops the views' references to the activity, whose fields were
    // nulled above.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    reloadTvView.setOnClickListener(null);
    reloadTvView = null;
  }
}
