/*
 * Connects ZhuankaResultFailedActivity's six view fields and sends clicks on apply_tv to the
 * activity's no-argument onClick. The constructor looks up the views and attaches the listener.
 * unbind nulls the fields and detaches that listener. A binding can be unbound only once.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ZhuankaResultFailedActivity's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class ZhuankaResultFailedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ZhuankaResultFailedActivity target;

  /**
   * Holds the clicked view independently of target.applyTv so the listener can be removed after
   * the field is nulled.
   */
  private View applyTvView;

  @UiThread
  public ZhuankaResultFailedActivity_ViewBinding(ZhuankaResultFailedActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuankaResultFailedActivity_ViewBinding(final ZhuankaResultFailedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    // One lookup feeds both the field and the click handler; the message names both for a failure
    // report.
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'onClick'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", TextView.class);
    applyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler ignores which view was clicked and calls the activity's no-argument onClick.
        target.onClick();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuankaResultFailedActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rightTv = null;
    target.reasonTv = null;
    target.applyTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Removing the listener stops a late tap from calling into an activity whose fields are
    // already null.
    applyTvView.setOnClickListener(null);
    applyTvView = null;
  }
}
