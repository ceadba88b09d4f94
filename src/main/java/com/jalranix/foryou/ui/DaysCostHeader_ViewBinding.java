/*
 * Stores DaysCostHeader's sixteen child views in its fields by id, including a nested
 * CommonNotifyItem and a TransImageView. No click handlers are attached, so this binding keeps no
 * views of its own and unbind only has to null the header's fields. The one-argument constructor
 * searches the header itself, so its layout must already be inflated. Each lookup is required: if
 * an id is missing from the layout, or a view has an unexpected type, the description string is
 * used to report which field failed.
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

public class DaysCostHeader_ViewBinding implements Unbinder {
  private DaysCostHeader target;

  @UiThread
  public DaysCostHeader_ViewBinding(DaysCostHeader target) {
    this(target, target);
  }

  @UiThread
  public DaysCostHeader_ViewBinding(DaysCostHeader target, View source) {
    this.target = target;

    // The layout must contain a CommonNotifyItem under this id. A plain view under the same id
    // would fail the type check.
    target.notifyItem = Utils.findRequiredViewAsType(source, R.id.notify_item, "field 'notifyItem'", CommonNotifyItem.class);
    target.transIv = Utils.findRequiredViewAsType(source, R.id.trans_iv, "field 'transIv'", TransImageView.class);
    // faceIv and transIv are both bound here and are only linked later, in the header's
    // initAfterViews.
    target.faceIv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'faceIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
    target.dptTv = Utils.findRequiredViewAsType(source, R.id.dpt_tv, "field 'dptTv'", TextView.class);
    target.roomTv = Utils.findRequiredViewAsType(source, R.id.room_tv, "field 'roomTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.hspCardLab = Utils.findRequiredViewAsType(source, R.id.hsp_card_lab, "field 'hspCardLab'", TextView.class);
    target.hspCardNo = Utils.findRequiredViewAsType(source, R.id.hsp_card_no, "field 'hspCardNo'", TextView.class);
    target.prepayLab = Utils.findRequiredViewAsType(source, R.id.prepay_lab, "field 'prepayLab'", TextView.class);
    target.prepayTv = Utils.findRequiredViewAsType(source, R.id.prepay_tv, "field 'prepayTv'", TextView.class);
    target.balanceLab = Utils.findRequiredViewAsType(source, R.id.balance_lab, "field 'balanceLab'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.conLl = Utils.findRequiredViewAsType(source, R.id.con_ll, "field 'conLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysCostHeader target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the header's references to its child views. The views themselves
    // stay in the hierarchy.
    target.notifyItem = null;
    target.transIv = null;
    target.faceIv = null;
    target.nameTv = null;
    target.reloadTv = null;
    target.dptTv = null;
    target.roomTv = null;
    target.statusTv = null;
    target.rootLl = null;
    target.hspCardLab = null;
    target.hspCardNo = null;
    target.prepayLab = null;
    target.prepayTv = null;
    target.balanceLab = null;
    target.balanceTv = null;
    target.conLl = null;
  }
}
