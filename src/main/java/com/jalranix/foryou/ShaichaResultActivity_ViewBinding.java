/*
 * ButterKnife binder for ShaichaResultActivity that fills its nine view fields from a root view
 * and sets them to null on unbind. The one-argument constructor uses the window's decor view as
 * the root, so it only works after setContentView.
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

public class ShaichaResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is caught.
   */
  private ShaichaResultActivity target;

  @UiThread
  public ShaichaResultActivity_ViewBinding(ShaichaResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaichaResultActivity_ViewBinding(ShaichaResultActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so any mismatch with the layout shows up at bind time.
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
    ShaichaResultActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the view tree the activity was holding.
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
