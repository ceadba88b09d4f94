/*
 * Connects ZhuankaStep1Activity's nine view fields and routes clicks on both right_tv and next_tv
 * to next_tv. right_tv is both a field and a click target, while next_tv is only a click target.
 * Both listeners are kept so unbind can detach them after the fields are nulled.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ui.BaseListItem;
import com.ui.InputCommonItem;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ZhuankaStep1Activity's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class ZhuankaStep1Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ZhuankaStep1Activity target;

  /**
   * next_tv has no field in the activity, so this reference is the only way to reach the view when
   * unbinding.
   */
  private View nextTvView;
  private View rightTvView;

  @UiThread
  public ZhuankaStep1Activity_ViewBinding(ZhuankaStep1Activity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuankaStep1Activity_ViewBinding(final ZhuankaStep1Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves the rightTv field and its click handler.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'next_tv'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so tapping either button validates and moves to
        // step 2.
        target.next_tv();
      }
    });
    target.nameIci = Utils.findRequiredViewAsType(source, R.id.name_ici, "field 'nameIci'", InputCommonItem.class);
    target.idCardIci = Utils.findRequiredViewAsType(source, R.id.id_card_ici, "field 'idCardIci'", InputCommonItem.class);
    target.pfcTimesIci = Utils.findRequiredViewAsType(source, R.id.pfc_times_ici, "field 'pfcTimesIci'", InputCommonItem.class);
    target.ydfmTimesIci = Utils.findRequiredViewAsType(source, R.id.ydfm_times_ici, "field 'ydfmTimesIci'", InputCommonItem.class);
    target.tel1Ici = Utils.findRequiredViewAsType(source, R.id.tel1_ici, "field 'tel1Ici'", InputCommonItem.class);
    target.tel2Ici = Utils.findRequiredViewAsType(source, R.id.tel2_ici, "field 'tel2Ici'", InputCommonItem.class);
    target.yyswBli = Utils.findRequiredViewAsType(source, R.id.yysw_bli, "field 'yyswBli'", BaseListItem.class);
    // This id is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'next_tv'");
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_tv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuankaStep1Activity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rightTv = null;
    target.nameIci = null;
    target.idCardIci = null;
    target.pfcTimesIci = null;
    target.ydfmTimesIci = null;
    target.tel1Ici = null;
    target.tel2Ici = null;
    target.yyswBli = null;

    // Both listeners are removed so neither button calls next_tv on an unbound activity.
    nextTvView.setOnClickListener(null);
    nextTvView = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
