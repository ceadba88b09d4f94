/*
 * Connects ZhuankaResultSuccessActivity's annotated fields to its views and routes its picture
 * click to onViewClicked, then undoes this in unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument one fills each field from the given root, so the
 * layout must already be set. unbind nulls every field and detaches the click listener, and may be
 * called only once.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.BaseListItem;

public class ZhuankaResultSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private ZhuankaResultSuccessActivity target;

  /**
   * Kept so unbind can remove the click listener even after the field on the activity has been
   * nulled.
   */
  private View lcPicIvView;

  @UiThread
  public ZhuankaResultSuccessActivity_ViewBinding(ZhuankaResultSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuankaResultSuccessActivity_ViewBinding(final ZhuankaResultSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notifyConTv = Utils.findRequiredViewAsType(source, R.id.notify_con_tv, "field 'notifyConTv'", TextView.class);
    target.infoDateBli = Utils.findRequiredViewAsType(source, R.id.info_date_bli, "field 'infoDateBli'", BaseListItem.class);
    target.infoTimeBli = Utils.findRequiredViewAsType(source, R.id.info_time_bli, "field 'infoTimeBli'", BaseListItem.class);
    target.infoCardNoBli = Utils.findRequiredViewAsType(source, R.id.info_card_no_bli, "field 'infoCardNoBli'", BaseListItem.class);
    target.infoSnNoBli = Utils.findRequiredViewAsType(source, R.id.info_sn_no_bli, "field 'infoSnNoBli'", BaseListItem.class);
    target.infoDptBli = Utils.findRequiredViewAsType(source, R.id.info_dpt_bli, "field 'infoDptBli'", BaseListItem.class);
    target.infoHsBli = Utils.findRequiredViewAsType(source, R.id.info_hs_bli, "field 'infoHsBli'", BaseListItem.class);
    target.infoVerifyBli = Utils.findRequiredViewAsType(source, R.id.info_verify_bli, "field 'infoVerifyBli'", BaseListItem.class);
    target.infoRemark = Utils.findRequiredViewAsType(source, R.id.info_remark, "field 'infoRemark'", BaseListItem.class);
    target.conTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'conTv'", TextView.class);
    // The picture view is looked up once and serves both the field and the click handler, which
    // the description string names together for error messages.
    view = Utils.findRequiredView(source, R.id.lc_pic_iv, "field 'lcPicIv' and method 'onViewClicked'");
    target.lcPicIv = Utils.castView(view, R.id.lc_pic_iv, "field 'lcPicIv'", ImageView.class);
    lcPicIvView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap opens the viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuankaResultSuccessActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notifyConTv = null;
    target.infoDateBli = null;
    target.infoTimeBli = null;
    target.infoCardNoBli = null;
    target.infoSnNoBli = null;
    target.infoDptBli = null;
    target.infoHsBli = null;
    target.infoVerifyBli = null;
    target.infoRemark = null;
    target.conTv = null;
    target.lcPicIv = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.rightTv = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    lcPicIvView.setOnClickListener(null);
    lcPicIvView = null;
  }
}
