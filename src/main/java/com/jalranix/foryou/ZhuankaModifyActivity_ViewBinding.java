/*
 * Binds ZhuankaModifyActivity's views and click handlers for ButterKnife. The constructor finds
 * each annotated view under the source view, assigns it to the activity's field and attaches
 * debouncing click listeners that call photo_iv and upload_tv. unbind reverses this: it clears the
 * fields, removes the two listeners and drops the target so it cannot run twice.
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

public class ZhuankaModifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private ZhuankaModifyActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View photoIvView;

  private View uploadTvView;

  @UiThread
  public ZhuankaModifyActivity_ViewBinding(ZhuankaModifyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuankaModifyActivity_ViewBinding(final ZhuankaModifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
    // The same view serves a field and a click method, so it is found once, then cast, and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.photo_iv, "field 'photoIv' and method 'photo_iv'");
    target.photoIv = Utils.castView(view, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    photoIvView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap calls photo_iv only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_iv();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_tv, "field 'uploadTv' and method 'upload_tv'");
    target.uploadTv = Utils.castView(view, R.id.upload_tv, "field 'uploadTv'", TextView.class);
    uploadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuankaModifyActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rightTv = null;
    target.notifyTv = null;
    target.photoIv = null;
    target.uploadTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    photoIvView.setOnClickListener(null);
    photoIvView = null;
    uploadTvView.setOnClickListener(null);
    uploadTvView = null;
  }
}
