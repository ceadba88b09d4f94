/*
 * Binds an AppointWeekLineItem's six day labels and its more icon as click targets, and its root
 * layout as a plain field. The six labels, allTV and mondayTV through fridayTV, all report to the
 * item's onClick with the tapped view, while the icon calls moreDate. Each clickable view is also
 * kept in a field of the binding so that unbind can remove the listener set on it.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds AppointWeekLineItem's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class AppointWeekLineItem_ViewBinding implements Unbinder {
  private AppointWeekLineItem target;

  /**
   * Kept apart from the item's fields because unbind nulls those first and still needs these views
   * to detach the listeners.
   */
  private View allTVView;
  private View mondayTVView;
  private View tuesdayTVView;
  private View wednesdayTVView;
  private View thursdayTVView;
  private View fridayTVView;
  private View moreIvView;

  @UiThread
  public AppointWeekLineItem_ViewBinding(AppointWeekLineItem target) {
    this(target, target);
  }

  @UiThread
  public AppointWeekLineItem_ViewBinding(final AppointWeekLineItem target, View source) {
    this.target = target;

    View view;
    // Using findRequiredView and then castView, rather than one typed lookup, keeps the raw View
    // for the listener and for this binding's field.
    view = Utils.findRequiredView(source, R.id.allTV, "field 'allTV' and method 'onClick'");
    target.allTV = Utils.castView(view, R.id.allTV, "field 'allTV'", TextView.class);
    allTVView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view, which is how one onClick serves all six labels.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mondayTV, "field 'mondayTV' and method 'onClick'");
    target.mondayTV = Utils.castView(view, R.id.mondayTV, "field 'mondayTV'", TextView.class);
    mondayTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuesdayTV, "field 'tuesdayTV' and method 'onClick'");
    target.tuesdayTV = Utils.castView(view, R.id.tuesdayTV, "field 'tuesdayTV'", TextView.class);
    tuesdayTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wednesdayTV, "field 'wednesdayTV' and method 'onClick'");
    target.wednesdayTV = Utils.castView(view, R.id.wednesdayTV, "field 'wednesdayTV'", TextView.class);
    wednesdayTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thursdayTV, "field 'thursdayTV' and method 'onClick'");
    target.thursdayTV = Utils.castView(view, R.id.thursdayTV, "field 'thursdayTV'", TextView.class);
    thursdayTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fridayTV, "field 'fridayTV' and method 'onClick'");
    target.fridayTV = Utils.castView(view, R.id.fridayTV, "field 'fridayTV'", TextView.class);
    fridayTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'moreDate'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // moreDate takes no argument, so the tapped view is not passed on.
        target.moreDate();
      }
    });
    // rootLl gets no listener, so unlike the others it needs no saved view in the binding.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.rootLl, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointWeekLineItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Item fields are cleared before the listeners, which works because the listener views are
    // held in the binding's own fields.
    target.allTV = null;
    target.mondayTV = null;
    target.tuesdayTV = null;
    target.wednesdayTV = null;
    target.thursdayTV = null;
    target.fridayTV = null;
    target.moreIv = null;
    target.rootLl = null;

    // Each listener reaches the item through the captured target, so removing it breaks the view's
    // link back to the item.
    allTVView.setOnClickListener(null);
    allTVView = null;

    mondayTVView.setOnClickListener(null);
    mondayTVView = null;

    tuesdayTVView.setOnClickListener(null);
    tuesdayTVView = null;

    wednesdayTVView.setOnClickListener(null);
    wednesdayTVView = null;

    thursdayTVView.setOnClickListener(null);
    thursdayTVView = null;

    fridayTVView.setOnClickListener(null);
    fridayTVView = null;

    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
