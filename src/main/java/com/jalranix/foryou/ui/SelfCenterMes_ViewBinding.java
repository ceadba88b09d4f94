/*
 * Binds SelfCenterMes's three views by id and attaches a debounced click listener on detail_tv
 * that calls the target's detail_tv method. unbind nulls the fields and removes that listener.
 * detailView is kept as a field so unbind can still reach the clicked view after target's fields
 * are cleared.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class SelfCenterMes_ViewBinding implements Unbinder {
  private SelfCenterMes target;

  private View detailView;

  @UiThread
  public SelfCenterMes_ViewBinding(SelfCenterMes target) {
    this(target, target);
  }

  @UiThread
  public SelfCenterMes_ViewBinding(final SelfCenterMes target, View source) {
    this.target = target;

    target.conTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'conTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.detail_tv, "field 'detailTv' and method 'detail_tv'");
    target.detailTv = Utils.castView(view, R.id.detail_tv, "field 'detailTv'", TextView.class);
    detailView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a rapid double tap calls detail_tv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_tv();
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfCenterMes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conTv = null;
    target.detailTv = null;
    target.rootLl = null;

    // Detaching the listener drops its reference to target, which the anonymous class captured as
    // a final parameter.
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
