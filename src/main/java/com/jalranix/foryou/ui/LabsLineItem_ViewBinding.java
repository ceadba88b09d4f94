/*
 * Binds a LabsLineItem's root layout and collects the five TextViews lab1_tv to lab5_tv into the
 * list labTVs. Each TextView gets its own debouncing click listener that forwards the clicked view
 * to target.onClick. Each TextView is looked up twice, once for the list and once for its
 * listener. Separate fields keep the five views so unbind() can detach the listeners after nulling
 * the target's fields. unbind() may run only once.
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

/**
 * Binds LabsLineItem's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class LabsLineItem_ViewBinding implements Unbinder {
  private LabsLineItem target;

  /**
   * Held so unbind() can clear lab1_tv's listener; the other four fields play the same role for
   * their views.
   */
  private View lab1TvView;
  private View lab2TvView;
  private View lab3TvView;
  private View lab4TvView;
  private View lab5TvView;

  @UiThread
  public LabsLineItem_ViewBinding(LabsLineItem target) {
    this(target, target);
  }

  @UiThread
  public LabsLineItem_ViewBinding(final LabsLineItem target, View source) {
    this.target = target;

    View view;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.rootLl, "field 'rootLl'", LinearLayout.class);
    // List order follows the arguments, so labTVs.get(0) is lab1_tv and labTVs.get(4) is lab5_tv;
    // code that indexes into the list depends on that order.
    target.labTVs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lab1_tv, "field 'labTVs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.lab2_tv, "field 'labTVs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.lab3_tv, "field 'labTVs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.lab4_tv, "field 'labTVs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.lab5_tv, "field 'labTVs'", TextView.class));
    view = Utils.findRequiredView(source, R.id.lab1_tv, "method 'onClick'");
    lab1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler and pass the clicked view, so onClick must tell
        // them apart, for example by the view's id. DebouncingOnClickListener drops further clicks
        // until the current one's frame has passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lab2_tv, "method 'onClick'");
    lab2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lab3_tv, "method 'onClick'");
    lab3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lab4_tv, "method 'onClick'");
    lab4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lab5_tv, "method 'onClick'");
    lab5TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabsLineItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    // Only the target's references are cleared here; the listeners stay attached until the
    // per-view fields below are handled.
    target.labTVs = null;

    lab1TvView.setOnClickListener(null);
    lab1TvView = null;

    lab2TvView.setOnClickListener(null);
    lab2TvView = null;

    lab3TvView.setOnClickListener(null);
    lab3TvView = null;

    lab4TvView.setOnClickListener(null);
    lab4TvView = null;

    lab5TvView.setOnClickListener(null);
    lab5TvView = null;
  }
}
