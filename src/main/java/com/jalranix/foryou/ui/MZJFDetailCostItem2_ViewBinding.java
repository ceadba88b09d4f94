/*
 * Binds the eight fields of a MZJFDetailCostItem2 from a source view: six text labels, the root
 * layout and the divider. unbind nulls all eight again.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class MZJFDetailCostItem2_ViewBinding implements Unbinder {
  private MZJFDetailCostItem2 target;

  /**
   * The one-argument form searches the item's own children.
   */
  @UiThread
  public MZJFDetailCostItem2_ViewBinding(MZJFDetailCostItem2 target) {
    this(target, target);
  }

  @UiThread
  public MZJFDetailCostItem2_ViewBinding(MZJFDetailCostItem2 target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of the wrong type, throws here, so
    // refreshContent can use every label without null checks.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.invoiceNoTv = Utils.findRequiredViewAsType(source, R.id.invoice_no_tv, "field 'invoiceNoTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  /**
   * The target is cleared before its fields, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MZJFDetailCostItem2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
    target.priceTv = null;
    target.payTypeTv = null;
    target.invoiceNoTv = null;
    target.payTimeTv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
