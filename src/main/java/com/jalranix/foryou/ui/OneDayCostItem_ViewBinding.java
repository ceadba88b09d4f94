/*
 * Binds a OneDayCostItem's root layout, divider and four TextViews for name, amount, price and
 * total by id, and nulls all six in unbind(). Nothing here fills in text or computes the total; it
 * only connects fields to views.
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

/**
 * Binds OneDayCostItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class OneDayCostItem_ViewBinding implements Unbinder {
  private OneDayCostItem target;

  @UiThread
  public OneDayCostItem_ViewBinding(OneDayCostItem target) {
    // Requires OneDayCostItem to be a View that holds every id, since it is both target and search
    // root.
    this(target, target);
  }

  @UiThread
  public OneDayCostItem_ViewBinding(final OneDayCostItem target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // Declared as plain View, so the cast succeeds for whatever widget h_div is; only a missing id
    // throws.
    target.hDiv = Utils.findRequiredViewAsType(source, R.id.h_div, "field 'hDiv'", View.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.totTv = Utils.findRequiredViewAsType(source, R.id.tot_tv, "field 'totTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayCostItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.hDiv = null;
    target.nameTv = null;
    target.amountTv = null;
    target.priceTv = null;
    target.totTv = null;
  }
}
