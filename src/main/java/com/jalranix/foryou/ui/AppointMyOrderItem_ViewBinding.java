/*
 * Connects AppointMyOrderItem's annotated fields and click methods to the views under a given
 * root. The constructor looks up each view by id and wires the pay and cancel buttons to
 * payment_tv and cancel_tv. unbind clears all of it and may run only once per binding; a second
 * call throws.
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

public class AppointMyOrderItem_ViewBinding implements Unbinder {
  private AppointMyOrderItem target;

  /**
   * Kept so unbind can remove the click listeners after the card's own fields have been cleared.
   */
  private View paymentTvView;
  private View cancelTvView;

  @UiThread
  public AppointMyOrderItem_ViewBinding(AppointMyOrderItem target) {
    // Uses the card itself as the root in which views are searched.
    this(target, target);
  }

  @UiThread
  public AppointMyOrderItem_ViewBinding(final AppointMyOrderItem target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type, so a layout change fails at bind time rather than on first use.
    target.comLab1 = Utils.findRequiredViewAsType(source, R.id.comLab1, "field 'comLab1'", ComLabLRItem.class);
    target.comLab2 = Utils.findRequiredViewAsType(source, R.id.comLab2, "field 'comLab2'", ComLabLRItem.class);
    target.comLab3 = Utils.findRequiredViewAsType(source, R.id.comLab3, "field 'comLab3'", ComLabLRItem.class);
    target.comLab4 = Utils.findRequiredViewAsType(source, R.id.comLab4, "field 'comLab4'", ComLabLRItem.class);
    target.comLab5 = Utils.findRequiredViewAsType(source, R.id.comLab5, "field 'comLab5'", ComLabLRItem.class);
    target.comLab6 = Utils.findRequiredViewAsType(source, R.id.comLab6, "field 'comLab6'", ComLabLRItem.class);
    target.comLab7 = Utils.findRequiredViewAsType(source, R.id.comLab7, "field 'comLab7'", ComLabLRItem.class);
    target.comLab8 = Utils.findRequiredViewAsType(source, R.id.comLab8, "field 'comLab8'", ComLabLRItem.class);
    target.comLab9 = Utils.findRequiredViewAsType(source, R.id.comLab9, "field 'comLab9'", ComLabLRItem.class);
    target.comLab10 = Utils.findRequiredViewAsType(source, R.id.comLab10, "field 'comLab10'", ComLabLRItem.class);
    target.comLab11 = Utils.findRequiredViewAsType(source, R.id.comLab11, "field 'comLab11'", ComLabLRItem.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_tv, "field 'paymentTv' and method 'payment_tv'");
    target.paymentTv = Utils.castView(view, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    paymentTvView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'cancel_tv'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_tv();
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointMyOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call hits the check above.
    this.target = null;

    target.comLab1 = null;
    target.comLab2 = null;
    target.comLab3 = null;
    target.comLab4 = null;
    target.comLab5 = null;
    target.comLab6 = null;
    target.comLab7 = null;
    target.comLab8 = null;
    target.comLab9 = null;
    target.comLab10 = null;
    target.comLab11 = null;
    target.notifyTv = null;
    target.paymentTv = null;
    target.cancelTv = null;
    target.rootLl = null;
    target.statusTv = null;

    // Detaching the listeners drops their hold on the card, which the button views could otherwise
    // keep reachable.
    paymentTvView.setOnClickListener(null);
    paymentTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
