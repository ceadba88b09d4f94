/*
 * Binds ZYQDItem's header text view, its eleven BaseListItem rows and its root layout to the
 * item's fields by resource id, and sets them all to null on unbind. No click listener is
 * attached, so unbind only clears fields. The one-argument constructor looks the views up inside
 * the item itself.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.BaseListItem;
import com.jalranix.foryou.R;

public class ZYQDItem_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses its null value to detect a repeated
   * call.
   */
  private ZYQDItem target;

  @UiThread
  public ZYQDItem_ViewBinding(ZYQDItem target) {
    this(target, target);
  }

  @UiThread
  public ZYQDItem_ViewBinding(ZYQDItem target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent from source or the
    // view is not of the given class, and names the quoted field in its error.
    target.labTv = Utils.findRequiredViewAsType(source, R.id.lab_tv, "field 'labTv'", TextView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", BaseListItem.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", BaseListItem.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", BaseListItem.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", BaseListItem.class);
    target.item5 = Utils.findRequiredViewAsType(source, R.id.item5, "field 'item5'", BaseListItem.class);
    target.item6 = Utils.findRequiredViewAsType(source, R.id.item6, "field 'item6'", BaseListItem.class);
    target.item7 = Utils.findRequiredViewAsType(source, R.id.item7, "field 'item7'", BaseListItem.class);
    target.item8 = Utils.findRequiredViewAsType(source, R.id.item8, "field 'item8'", BaseListItem.class);
    target.item9 = Utils.findRequiredViewAsType(source, R.id.item9, "field 'item9'", BaseListItem.class);
    target.item10 = Utils.findRequiredViewAsType(source, R.id.item10, "field 'item10'", BaseListItem.class);
    target.item11 = Utils.findRequiredViewAsType(source, R.id.item11, "field 'item11'", BaseListItem.class);
    // root_ll must be a LinearLayout in the layout, or this lookup fails the same way.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYQDItem target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the item's view fields are null, so refreshContent must not run on
    // an unbound item.
    target.labTv = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.item7 = null;
    target.item8 = null;
    target.item9 = null;
    target.item10 = null;
    target.item11 = null;
    target.rootLl = null;
  }
}
