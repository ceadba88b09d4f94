/*
 * Fills ZhuanyuanApplyActivity's view fields from its layout by resource id and nulls them again
 * on unbind. It sets no listeners, since the activity wires its own clicks in refreshPage. Any
 * missing or mistyped view makes the constructor throw before the activity uses a field.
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

public class ZhuanyuanApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here means unbind has already run.
   */
  private ZhuanyuanApplyActivity target;

  @UiThread
  public ZhuanyuanApplyActivity_ViewBinding(ZhuanyuanApplyActivity target) {
    // Uses the decor view, so it must run after setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanyuanApplyActivity_ViewBinding(ZhuanyuanApplyActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the field if the id is absent from the layout
    // or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.sexBli = Utils.findRequiredViewAsType(source, R.id.sex_bli, "field 'sexBli'", BaseListItem.class);
    target.idCardBli = Utils.findRequiredViewAsType(source, R.id.id_card_bli, "field 'idCardBli'", BaseListItem.class);
    target.curHspBli = Utils.findRequiredViewAsType(source, R.id.cur_hsp_bli, "field 'curHspBli'", BaseListItem.class);
    target.toHspBli = Utils.findRequiredViewAsType(source, R.id.to_hsp_bli, "field 'toHspBli'", BaseListItem.class);
    target.ccNotifyTv = Utils.findRequiredViewAsType(source, R.id.cc_notify_tv, "field 'ccNotifyTv'", TextView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local first so the fields can be cleared after the guard field is set to null.
    ZhuanyuanApplyActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, because this binding attached no listeners.
    target.toolbar = null;
    target.moreTv = null;
    target.nameBli = null;
    target.sexBli = null;
    target.idCardBli = null;
    target.curHspBli = null;
    target.toHspBli = null;
    target.ccNotifyTv = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
