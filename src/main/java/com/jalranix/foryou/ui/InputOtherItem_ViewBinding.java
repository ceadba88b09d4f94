/*
 * Butter Knife binding that assigns InputOtherItem's select item and its three extra input views
 * from the source view, throwing if an id is missing. unbind nulls both fields and throws if
 * called a second time.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.BaseListItem;
import com.ui.InputCommonItem;
import com.jalranix.foryou.R;

public class InputOtherItem_ViewBinding implements Unbinder {
  private InputOtherItem target;

  @UiThread
  public InputOtherItem_ViewBinding(InputOtherItem target) {
    // The item's own view is searched for the ids.
    this(target, target);
  }

  @UiThread
  public InputOtherItem_ViewBinding(InputOtherItem target, View source) {
    this.target = target;

    target.baseItem = Utils.findRequiredViewAsType(source, R.id.base_item, "field 'baseItem'", BaseListItem.class);
    // input_item1 to input_item3 become indexes 0 to 2, matching the moreInputs indexes used in
    // InputOtherItem.
    target.inputItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.input_item1, "field 'inputItems'", InputCommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.input_item2, "field 'inputItems'", InputCommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.input_item3, "field 'inputItems'", InputCommonItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InputOtherItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseItem = null;
    target.inputItems = null;
  }
}
