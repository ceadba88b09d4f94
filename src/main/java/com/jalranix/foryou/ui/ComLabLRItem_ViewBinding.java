/*
 * ButterKnife binding for ComLabLRItem: binding looks up the two labels and their container by ID,
 * and unbind sets them to null.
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

public class ComLabLRItem_ViewBinding implements Unbinder {
  private ComLabLRItem target;

  @UiThread
  public ComLabLRItem_ViewBinding(ComLabLRItem target) {
    this(target, target);
  }

  @UiThread
  public ComLabLRItem_ViewBinding(ComLabLRItem target, View source) {
    this.target = target;

    // A lookup throws when the ID is absent or the view has another type.
    target.labLeftTv = Utils.findRequiredViewAsType(source, R.id.lab_left_tv, "field 'labLeftTv'", TextView.class);
    target.labRightTv = Utils.findRequiredViewAsType(source, R.id.lab_right_tv, "field 'labRightTv'", TextView.class);
    target.labLl = Utils.findRequiredViewAsType(source, R.id.lab_ll, "field 'labLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComLabLRItem target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labLeftTv = null;
    target.labRightTv = null;
    target.labLl = null;
  }
}
