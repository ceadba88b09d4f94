/*
 * Stores DutyListItem's seven child views in its fields and attaches no click handlers. The
 * single-argument constructor uses the item itself as the view to search. unbind nulls each field
 * once and rejects a repeated call.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalranix.foryou.R;

public class DutyListItem_ViewBinding implements Unbinder {
  private DutyListItem target;

  @UiThread
  public DutyListItem_ViewBinding(DutyListItem target) {
    this(target, target);
  }

  @UiThread
  public DutyListItem_ViewBinding(DutyListItem target, View source) {
    this.target = target;

    // transIv and faceIv are both bound here. DutyListItem connects them on each refresh.
    target.transIv = Utils.findRequiredViewAsType(source, R.id.trans_iv, "field 'transIv'", TransImageView.class);
    target.faceIv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'faceIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // The divider is kept as a plain View, so no type cast is checked for it.
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DutyListItem target = this.target;
    // Once target has been nulled, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transIv = null;
    target.faceIv = null;
    target.nameTv = null;
    target.levelTv = null;
    target.sortTv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
