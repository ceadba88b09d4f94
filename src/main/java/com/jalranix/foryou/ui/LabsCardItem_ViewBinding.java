/*
 * Binds the title and container views of a LabsCardItem from a source view and clears them in
 * unbind, which throws if called twice.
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

public class LabsCardItem_ViewBinding implements Unbinder {
  private LabsCardItem target;

  @UiThread
  public LabsCardItem_ViewBinding(LabsCardItem target) {
    this(target, target);
  }

  @UiThread
  public LabsCardItem_ViewBinding(LabsCardItem target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds another view type there, so
    // refreshContent can rely on conLl and labTit being set.
    target.conLl = Utils.findRequiredViewAsType(source, R.id.con_ll, "field 'conLl'", LinearLayout.class);
    target.labTit = Utils.findRequiredViewAsType(source, R.id.lab_tit, "field 'labTit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabsCardItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conLl = null;
    target.labTit = null;
  }
}
