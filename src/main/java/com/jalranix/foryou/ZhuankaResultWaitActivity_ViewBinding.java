/*
 * Connects ZhuankaResultWaitActivity's annotated fields to the views in its layout and routes
 * clicks on the apply button to onClick. The one-argument constructor uses the activity's decor
 * view as the search root. Every lookup requires the id to exist with the declared type. unbind
 * reverses this by nulling all fields and detaching the click listener, and throws if called
 * again.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.BaseListItem;
import com.jalranix.foryou.ui.PhotoGridLine;

public class ZhuankaResultWaitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so a later call can detect the cleared state.
   */
  private ZhuankaResultWaitActivity target;

  /**
   * Holds the apply button so unbind can detach its listener after applyTv on the activity has
   * been nulled.
   */
  private View applyTvView;

  @UiThread
  public ZhuankaResultWaitActivity_ViewBinding(ZhuankaResultWaitActivity target) {
    // Searching the decor view means setContentView must already have run, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuankaResultWaitActivity_ViewBinding(final ZhuankaResultWaitActivity target,
      View source) {
    this.target = target;

    View view;
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.baseInfoLab = Utils.findRequiredViewAsType(source, R.id.base_info_lab, "field 'baseInfoLab'", TextView.class);
    target.nameIci = Utils.findRequiredViewAsType(source, R.id.name_ici, "field 'nameIci'", BaseListItem.class);
    target.idCardIci = Utils.findRequiredViewAsType(source, R.id.id_card_ici, "field 'idCardIci'", BaseListItem.class);
    target.pfcTimesIci = Utils.findRequiredViewAsType(source, R.id.pfc_times_ici, "field 'pfcTimesIci'", BaseListItem.class);
    target.ydfmTimesIci = Utils.findRequiredViewAsType(source, R.id.ydfm_times_ici, "field 'ydfmTimesIci'", BaseListItem.class);
    target.tel1Bli = Utils.findRequiredViewAsType(source, R.id.tel1_bli, "field 'tel1Bli'", BaseListItem.class);
    target.tel2Bli = Utils.findRequiredViewAsType(source, R.id.tel2_bli, "field 'tel2Bli'", BaseListItem.class);
    target.picInfoLab = Utils.findRequiredViewAsType(source, R.id.pic_info_lab, "field 'picInfoLab'", TextView.class);
    // The three photo rows are looked up as PhotoGridLine, so the layout must use that class for
    // these ids.
    target.photoLine1 = Utils.findRequiredViewAsType(source, R.id.photo_line1, "field 'photoLine1'", PhotoGridLine.class);
    target.photoLine2 = Utils.findRequiredViewAsType(source, R.id.photo_line2, "field 'photoLine2'", PhotoGridLine.class);
    target.photoLine3 = Utils.findRequiredViewAsType(source, R.id.photo_line3, "field 'photoLine3'", PhotoGridLine.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'onClick'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", TextView.class);
    applyTvView = view;
    // Debouncing ignores a click that comes right after another, so a quick double tap opens the
    // cancel dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.statusConTv = Utils.findRequiredViewAsType(source, R.id.status_con_tv, "field 'statusConTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuankaResultWaitActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.toolbar = null;
    target.baseInfoLab = null;
    target.nameIci = null;
    target.idCardIci = null;
    target.pfcTimesIci = null;
    target.ydfmTimesIci = null;
    target.tel1Bli = null;
    target.tel2Bli = null;
    target.picInfoLab = null;
    target.photoLine1 = null;
    target.photoLine2 = null;
    target.photoLine3 = null;
    target.applyTv = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.statusConTv = null;

    // Clearing the listener stops the button from referencing the activity through the anonymous
    // class.
    applyTvView.setOnClickListener(null);
    applyTvView = null;
  }
}
