/*
 * Binds AppointResultActivity's view fields and click handlers to its layout, and undoes that in
 * unbind. The constructor looks up every required view by id and assigns it to the matching field
 * of the target. For ok_tv and pay_tv it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to ok_tv() or onLinePay(). unbind clears all fields and
 * listeners and may run only once.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppointResultActivity_ViewBinding implements Unbinder {
  private AppointResultActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ok_tv view.
   */
  private View view2131296659;

  /**
   * Kept only so unbind can remove the click listener from the pay_tv view.
   */
  private View view2131296675;

  @UiThread
  public AppointResultActivity_ViewBinding(AppointResultActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointResultActivity_ViewBinding(final AppointResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.resultLab = Utils.findRequiredViewAsType(source, R.id.result_lab, "field 'resultLab'", TextView.class);
    target.resultCon = Utils.findRequiredViewAsType(source, R.id.result_con, "field 'resultCon'", TextView.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
    // The untyped lookup is used here because the same view both fills okTv and receives the click
    // listener; the description string names both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'ok_tv'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    view2131296659 = view;
    // Filters rapid repeat clicks before calling ok_tv, so one tap does not finish the screen and
    // open home twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onLinePay'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinePay();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointResultActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iconIv = null;
    target.resultLab = null;
    target.resultCon = null;
    target.notifyTv = null;
    target.okTv = null;
    target.payTv = null;
    target.scrollLl = null;

    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
