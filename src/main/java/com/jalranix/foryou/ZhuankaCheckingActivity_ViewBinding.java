/*
 * Connects ZhuankaCheckingActivity's toolbar, two text views, photo, scroll container and scroll
 * view to views under a root, then nulls all six in unbind. No click listeners are attached, so
 * upload_tv and right_tv get their behaviour, if any, from the activity itself.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ZhuankaCheckingActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class ZhuankaCheckingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; while it is null, a further unbind throws.
   */
  private ZhuankaCheckingActivity target;

  @UiThread
  public ZhuankaCheckingActivity_ViewBinding(ZhuankaCheckingActivity target) {
    // Lookups start at the window's decor view, so every id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuankaCheckingActivity_ViewBinding(final ZhuankaCheckingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.uploadTv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'uploadTv'", TextView.class);
    // photo_iv must be an ImageView; any other view class throws at construction.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuankaCheckingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the activity is released even before its fields are nulled.
    this.target = null;

    target.toolbar = null;
    target.rightTv = null;
    target.uploadTv = null;
    target.photoIv = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
