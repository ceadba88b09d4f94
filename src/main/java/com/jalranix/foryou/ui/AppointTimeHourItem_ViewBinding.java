/*
 * Looks up the five child views of an AppointTimeHourItem by id, stores them in its
 * package-visible fields, and nulls those fields again in unbind.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class AppointTimeHourItem_ViewBinding implements Unbinder {
  private AppointTimeHourItem target;

  @UiThread
  public AppointTimeHourItem_ViewBinding(AppointTimeHourItem target) {
    // The item is both the target and the root that is searched, since its children live inside
    // it.
    this(target, target);
  }

  @UiThread
  public AppointTimeHourItem_ViewBinding(AppointTimeHourItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.textLl = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'textLl'", LinearLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointTimeHourItem target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so this binding no longer holds the
    // item once unbind has run.
    this.target = null;

    target.dateTv = null;
    target.amountTv = null;
    target.textLl = null;
    target.iconIv = null;
    target.rootRl = null;
  }
}
