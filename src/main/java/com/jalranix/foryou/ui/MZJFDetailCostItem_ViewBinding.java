/*
 * Binds the name, amount and price labels, the root layout and the divider of a MZJFDetailCostItem
 * from a source view, and nulls them again in unbind.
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

public class MZJFDetailCostItem_ViewBinding implements Unbinder {
  private MZJFDetailCostItem target;

  @UiThread
  public MZJFDetailCostItem_ViewBinding(MZJFDetailCostItem target) {
    this(target, target);
  }

  @UiThread
  public MZJFDetailCostItem_ViewBinding(MZJFDetailCostItem target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or holds the wrong view type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check applies to it.
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; a second call throws IllegalStateException.
    MZJFDetailCostItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
    target.priceTv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
