/*
 * Connects DaysPayActivity's annotated view fields to the views of its inflated layout and
 * releases them later. The constructor looks up each id under a source view and assigns the result
 * to the matching field of the target. unbind clears those same fields and can succeed only once
 * per instance.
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

/**
 * One instance serves one activity for as long as its bindings are live.
 */
public class DaysPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; after that it is null, which marks the bindings as
   * already cleared.
   */
  private DaysPayActivity target;

  @UiThread
  public DaysPayActivity_ViewBinding(DaysPayActivity target) {
    // With no source view given, the lookup starts from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaysPayActivity_ViewBinding(DaysPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the class given.
    // The quoted field name only labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.totalBli = Utils.findRequiredViewAsType(source, R.id.total_bli, "field 'totalBli'", BaseListItem.class);
    target.prepayBli = Utils.findRequiredViewAsType(source, R.id.prepay_bli, "field 'prepayBli'", BaseListItem.class);
    target.balanceBli = Utils.findRequiredViewAsType(source, R.id.balance_bli, "field 'balanceBli'", BaseListItem.class);
    target.daysTitTv = Utils.findRequiredViewAsType(source, R.id.days_tit_tv, "field 'daysTitTv'", TextView.class);
    target.amount1Tv = Utils.findRequiredViewAsType(source, R.id.amount1_tv, "field 'amount1Tv'", TextView.class);
    target.amount2Tv = Utils.findRequiredViewAsType(source, R.id.amount2_tv, "field 'amount2Tv'", TextView.class);
    target.amount3Tv = Utils.findRequiredViewAsType(source, R.id.amount3_tv, "field 'amount3Tv'", TextView.class);
    target.weichatTv = Utils.findRequiredViewAsType(source, R.id.weichat_tv, "field 'weichatTv'", TextView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'alipayTv'", TextView.class);
    // payIv is bound as a TextView, because that is the type the activity declares for the field.
    target.payIv = Utils.findRequiredViewAsType(source, R.id.pay_iv, "field 'payIv'", TextView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysPayActivity target = this.target;
    // A second call to unbind throws rather than clearing an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this instance no longer keeps the activity reachable.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; any field read after
    // this sees null.
    target.toolbar = null;
    target.nameBli = null;
    target.totalBli = null;
    target.prepayBli = null;
    target.balanceBli = null;
    target.daysTitTv = null;
    target.amount1Tv = null;
    target.amount2Tv = null;
    target.amount3Tv = null;
    target.weichatTv = null;
    target.alipayTv = null;
    target.payIv = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
