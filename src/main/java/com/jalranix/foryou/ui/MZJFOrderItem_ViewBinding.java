/*
 * Binds MZJFOrderItem's annotated fields to views found in the given source view and attaches
 * debounced click listeners that call payment_tv and detail_tv. It keeps the two clicked views so
 * unbind can detach their listeners. unbind clears every field and may run only once.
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

public class MZJFOrderItem_ViewBinding implements Unbinder {
  private MZJFOrderItem target;

  /**
   * Kept only so unbind can remove the pay view's click listener.
   */
  private View view2131296687;

  private View view2131296432;

  @UiThread
  public MZJFOrderItem_ViewBinding(MZJFOrderItem target) {
    // Searches the item's own view tree, which suits a custom view that inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public MZJFOrderItem_ViewBinding(final MZJFOrderItem target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type, so a layout change fails at bind time rather than later.
    target.comLab1 = Utils.findRequiredViewAsType(source, R.id.comLab1, "field 'comLab1'", ComLabLRItem.class);
    target.comLab2 = Utils.findRequiredViewAsType(source, R.id.comLab2, "field 'comLab2'", ComLabLRItem.class);
    target.comLab3 = Utils.findRequiredViewAsType(source, R.id.comLab3, "field 'comLab3'", ComLabLRItem.class);
    target.comLab4 = Utils.findRequiredViewAsType(source, R.id.comLab4, "field 'comLab4'", ComLabLRItem.class);
    target.comLab5 = Utils.findRequiredViewAsType(source, R.id.comLab5, "field 'comLab5'", ComLabLRItem.class);
    target.comLab6 = Utils.findRequiredViewAsType(source, R.id.comLab6, "field 'comLab6'", ComLabLRItem.class);
    target.comLab7 = Utils.findRequiredViewAsType(source, R.id.comLab7, "field 'comLab7'", ComLabLRItem.class);
    target.comLab8 = Utils.findRequiredViewAsType(source, R.id.comLab8, "field 'comLab8'", ComLabLRItem.class);
    // One lookup serves both the field and the click method. The view is then cast to TextView.
    view = Utils.findRequiredView(source, R.id.payment_tv, "field 'paymentTv' and method 'payment_tv'");
    target.paymentTv = Utils.castView(view, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    view2131296687 = view;
    // DebouncingOnClickListener drops a second tap arriving in the same frame, so one quick double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payment_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_tv, "field 'detailTv' and method 'detail_tv'");
    target.detailTv = Utils.castView(view, R.id.detail_tv, "field 'detailTv'", TextView.class);
    view2131296432 = view;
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
    MZJFOrderItem target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comLab1 = null;
    target.comLab2 = null;
    target.comLab3 = null;
    target.comLab4 = null;
    target.comLab5 = null;
    target.comLab6 = null;
    target.comLab7 = null;
    target.comLab8 = null;
    target.paymentTv = null;
    target.detailTv = null;
    target.rootLl = null;

    // Detaching the listeners stops the views from keeping the item alive through the anonymous
    // classes.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
