/*
 * Looks up eight child views of an ExpenseHisItem by id and assigns them to its fields, then
 * clears them all in unbind(). Binding happens once, in the constructor, so the item's layout must
 * already contain every id. No click handlers are attached here.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds ExpenseHisItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class ExpenseHisItem_ViewBinding implements Unbinder {
  private ExpenseHisItem target;

  @UiThread
  public ExpenseHisItem_ViewBinding(ExpenseHisItem target) {
    // The item is a View and acts as its own search root, so its children must be inflated before
    // this call.
    this(target, target);
  }

  @UiThread
  public ExpenseHisItem_ViewBinding(final ExpenseHisItem target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.expenseTv = Utils.findRequiredViewAsType(source, R.id.expense_tv, "field 'expenseTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // Cast to plain View, so any widget type under h_div is accepted; only its absence throws.
    target.hDiv = Utils.findRequiredViewAsType(source, R.id.h_div, "field 'hDiv'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseHisItem target = this.target;
    // Nulling this.target before the fields makes a second unbind() throw here rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.expenseTv = null;
    target.startTv = null;
    target.endTv = null;
    target.arrowIv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
