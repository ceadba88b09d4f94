/*
 * Binds DaysCostBindActivity's four fields to its layout and routes clicks on bind_tv to bind_tv()
 * through ButterKnife's debouncing listener. unbind nulls those fields and detaches the listener
 * from the view kept in bindTvView. It throws if run a second time, because target is already
 * null.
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

import com.jalranix.foryou.ui.InputLoginItem;

public class DaysCostBindActivity_ViewBinding implements Unbinder {
  private DaysCostBindActivity target;

  private View bindTvView;

  @UiThread
  public DaysCostBindActivity_ViewBinding(DaysCostBindActivity target) {
    // Looks every id up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaysCostBindActivity_ViewBinding(final DaysCostBindActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    target.inputItem = Utils.findRequiredViewAsType(source, R.id.input_item, "field 'inputItem'", InputLoginItem.class);
    // Required lookup: a layout without bind_tv makes binding fail with this field-and-method
    // description.
    view = Utils.findRequiredView(source, R.id.bind_tv, "field 'bindTv' and method 'bind_tv'");
    target.bindTv = Utils.castView(view, R.id.bind_tv, "field 'bindTv'", TextView.class);
    bindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind_tv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysCostBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.introTv = null;
    target.inputItem = null;
    target.bindTv = null;

    bindTvView.setOnClickListener(null);
    bindTvView = null;
  }
}
