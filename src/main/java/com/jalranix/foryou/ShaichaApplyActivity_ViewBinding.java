/*
 * ButterKnife binder for ShaichaApplyActivity: the constructor assigns each bound field from the
 * view tree, and unbind clears them again. ButterKnife.bind(activity) reaches it through the
 * one-argument constructor, which searches the window's decor view.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.BaseListItem;

public class ShaichaApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private ShaichaApplyActivity target;

  @UiThread
  public ShaichaApplyActivity_ViewBinding(ShaichaApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaichaApplyActivity_ViewBinding(ShaichaApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it, throwing IllegalStateException
    // naming the quoted field when the id is absent, so a layout missing any of these views fails
    // here rather than later when the view is used.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.sexBli = Utils.findRequiredViewAsType(source, R.id.sex_bli, "field 'sexBli'", BaseListItem.class);
    target.idCardBli = Utils.findRequiredViewAsType(source, R.id.id_card_bli, "field 'idCardBli'", BaseListItem.class);
    target.curHspBli = Utils.findRequiredViewAsType(source, R.id.cur_hsp_bli, "field 'curHspBli'", BaseListItem.class);
    target.toHspBli = Utils.findRequiredViewAsType(source, R.id.to_hsp_bli, "field 'toHspBli'", BaseListItem.class);
    target.ccNotifyTv = Utils.findRequiredViewAsType(source, R.id.cc_notify_tv, "field 'ccNotifyTv'", TextView.class);
    target.applyIv = Utils.findRequiredViewAsType(source, R.id.apply_iv, "field 'applyIv'", TextView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaichaApplyActivity target = this.target;
    // A second call throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the activity from holding on to its old view tree after
    // unbinding.
    target.toolbar = null;
    target.moreTv = null;
    target.nameBli = null;
    target.sexBli = null;
    target.idCardBli = null;
    target.curHspBli = null;
    target.toHspBli = null;
    target.ccNotifyTv = null;
    target.applyIv = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
