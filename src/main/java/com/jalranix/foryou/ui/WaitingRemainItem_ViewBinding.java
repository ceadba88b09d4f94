/*
 * Binds a WaitingRemainItem's root layout, name TextView, remain and doctor labels, doctor name
 * and remaining count by id, and nulls all six fields in unbind(). Only field binding is done and
 * no listener is attached, so there is nothing else to release.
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
 * Binds WaitingRemainItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class WaitingRemainItem_ViewBinding implements Unbinder {
  private WaitingRemainItem target;

  @UiThread
  public WaitingRemainItem_ViewBinding(WaitingRemainItem target) {
    // Requires WaitingRemainItem to be a View that contains every id, as it is both target and
    // source.
    this(target, target);
  }

  @UiThread
  public WaitingRemainItem_ViewBinding(final WaitingRemainItem target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.remainLab = Utils.findRequiredViewAsType(source, R.id.remain_lab, "field 'remainLab'", TextView.class);
    target.docLab = Utils.findRequiredViewAsType(source, R.id.doc_lab, "field 'docLab'", TextView.class);
    target.docName = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'docName'", TextView.class);
    // If an id is missing, the constructor throws partway, leaving the fields assigned above set
    // and the rest unchanged.
    target.remainCount = Utils.findRequiredViewAsType(source, R.id.remain_count, "field 'remainCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingRemainItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.rootLl = null;
    target.nameTv = null;
    target.remainLab = null;
    target.docLab = null;
    target.docName = null;
    target.remainCount = null;
  }
}
