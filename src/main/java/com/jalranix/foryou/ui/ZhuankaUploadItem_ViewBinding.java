/*
 * Binds ZhuankaUploadItem's label and image views, and sends debounced clicks on the label to
 * type_tv, which opens the picture picker. unbind clears both fields and removes the listener.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class ZhuankaUploadItem_ViewBinding implements Unbinder {
  private ZhuankaUploadItem target;

  /**
   * Holds the type_tv view so unbind can remove its click listener.
   */
  private View view2131296914;

  @UiThread
  public ZhuankaUploadItem_ViewBinding(ZhuankaUploadItem target) {
    this(target, target);
  }

  @UiThread
  public ZhuankaUploadItem_ViewBinding(final ZhuankaUploadItem target, View source) {
    this.target = target;

    View view;
    // type_tv is fetched once as a View because it is both the typeTv field and the click source.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'type_tv'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type_tv();
      }
    });
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuankaUploadItem target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.iconIv = null;

    // Removing the listener stops later clicks from calling type_tv on an item whose view fields
    // are now null.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}
