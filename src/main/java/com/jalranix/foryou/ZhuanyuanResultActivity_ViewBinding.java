/*
 * Fills ZhuanyuanResultActivity's view fields from its layout by resource id and clears them on
 * unbind. Binding sets no listeners; the activity attaches its own in refreshPage. A missing or
 * wrongly typed view makes the constructor throw at once.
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

public class ZhuanyuanResultActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses that state to refuse a second call.
   */
  private ZhuanyuanResultActivity target;

  @UiThread
  public ZhuanyuanResultActivity_ViewBinding(ZhuanyuanResultActivity target) {
    // Uses the window's decor view as root, so it is only valid after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanyuanResultActivity_ViewBinding(ZhuanyuanResultActivity target, View source) {
    // Stored before the lookups so that unbind can later find the activity.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.sexBli = Utils.findRequiredViewAsType(source, R.id.sex_bli, "field 'sexBli'", BaseListItem.class);
    target.idCardBli = Utils.findRequiredViewAsType(source, R.id.id_card_bli, "field 'idCardBli'", BaseListItem.class);
    target.curHspBli = Utils.findRequiredViewAsType(source, R.id.cur_hsp_bli, "field 'curHspBli'", BaseListItem.class);
    target.toHspBli = Utils.findRequiredViewAsType(source, R.id.to_hsp_bli, "field 'toHspBli'", BaseListItem.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'applyTv'", TextView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanyuanResultActivity target = this.target;
    // Calling unbind twice throws here; otherwise every bound field is nulled, with no listeners
    // to remove.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameBli = null;
    target.sexBli = null;
    target.idCardBli = null;
    target.curHspBli = null;
    target.toHspBli = null;
    target.applyTv = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
