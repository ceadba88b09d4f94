/*
 * Binds the views of ZhuankaStep2Activity's layout into that activity's fields and wires the
 * zhuanka_tv click to its handler, then clears all of it again on unbind. Each lookup searches the
 * given root view by resource id and fails at once if a required view is absent or of another
 * type. The zhuankaTvView field is shared between the constructor and unbind, so the click
 * listener set in one can be removed in the other.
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

import com.jalranix.foryou.ui.UploadImage;

public class ZhuankaStep2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ZhuankaStep2Activity target;

  /**
   * Keeps the zhuanka_tv view after binding so that unbind can remove its click listener even
   * after the activity's field has been cleared.
   */
  private View zhuankaTvView;

  @UiThread
  public ZhuankaStep2Activity_ViewBinding(ZhuankaStep2Activity target) {
    // Uses the window's decor view as the search root, so this form only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuankaStep2Activity_ViewBinding(final ZhuankaStep2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout change shows up as a crash at bind time, not later as
    // a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
    target.upload1 = Utils.findRequiredViewAsType(source, R.id.upload1, "field 'upload1'", UploadImage.class);
    target.upload2 = Utils.findRequiredViewAsType(source, R.id.upload2, "field 'upload2'", UploadImage.class);
    target.upload3 = Utils.findRequiredViewAsType(source, R.id.upload3, "field 'upload3'", UploadImage.class);
    target.upload4 = Utils.findRequiredViewAsType(source, R.id.upload4, "field 'upload4'", UploadImage.class);
    target.upload5 = Utils.findRequiredViewAsType(source, R.id.upload5, "field 'upload5'", UploadImage.class);
    target.upload6 = Utils.findRequiredViewAsType(source, R.id.upload6, "field 'upload6'", UploadImage.class);
    target.daysTitTv = Utils.findRequiredViewAsType(source, R.id.days_tit_tv, "field 'daysTitTv'", TextView.class);
    target.idUpload1 = Utils.findRequiredViewAsType(source, R.id.id_upload1, "field 'idUpload1'", UploadImage.class);
    target.idUpload2 = Utils.findRequiredViewAsType(source, R.id.id_upload2, "field 'idUpload2'", UploadImage.class);
    // This view is found once and used twice, as a field and as a click source, so the lookup is
    // split from the type cast below.
    view = Utils.findRequiredView(source, R.id.zhuanka_tv, "field 'zhuankaTv' and method 'zhuanka_tv'");
    target.zhuankaTv = Utils.castView(view, R.id.zhuanka_tv, "field 'zhuankaTv'", TextView.class);
    zhuankaTvView = view;
    // The debouncing listener drops a click that comes before an earlier click has been handled,
    // so a quick double tap reaches zhuanka_tv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zhuanka_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.uploadLine2Ll = Utils.findRequiredViewAsType(source, R.id.upload_line2_ll, "field 'uploadLine2Ll'", LinearLayout.class);
    target.upload7 = Utils.findRequiredViewAsType(source, R.id.upload7, "field 'upload7'", UploadImage.class);
    target.uploadLine3Ll = Utils.findRequiredViewAsType(source, R.id.upload_line3_ll, "field 'uploadLine3Ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the fields below can still be
    // nulled through it.
    ZhuankaStep2Activity target = this.target;
    // A second call to unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rightTv = null;
    target.baseInfoTv = null;
    target.upload1 = null;
    target.upload2 = null;
    target.upload3 = null;
    target.upload4 = null;
    target.upload5 = null;
    target.upload6 = null;
    target.daysTitTv = null;
    target.idUpload1 = null;
    target.idUpload2 = null;
    target.zhuankaTv = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.uploadLine2Ll = null;
    target.upload7 = null;
    target.uploadLine3Ll = null;

    // Removing the listener drops the anonymous class's hold on the activity; without it the view
    // would still call zhuanka_tv on an unbound activity.
    zhuankaTvView.setOnClickListener(null);
    zhuankaTvView = null;
  }
}
