/*
 * Binds the icon, name, arrow, root layout and divider views of a KSYS_DptListItem from its own
 * tree by id, and clears those fields in unbind(). Only fields are bound and no listeners are
 * registered, so unbind() has nothing else to release.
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
 * Binds KSYS_DptListItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class KSYS_DptListItem_ViewBinding implements Unbinder {
  private KSYS_DptListItem target;

  @UiThread
  public KSYS_DptListItem_ViewBinding(KSYS_DptListItem target) {
    // The item passes itself as the source view, so its layout must hold every id before
    // construction.
    this(target, target);
  }

  @UiThread
  public KSYS_DptListItem_ViewBinding(final KSYS_DptListItem target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.dptNameTv = Utils.findRequiredViewAsType(source, R.id.dpt_name_tv, "field 'dptNameTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // Typed as plain View, so whatever widget sits at h_div passes the cast; a missing id still
    // throws.
    target.hDiv = Utils.findRequiredViewAsType(source, R.id.h_div, "field 'hDiv'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSYS_DptListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.dptNameTv = null;
    target.arrowIv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
