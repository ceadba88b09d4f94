/*
 * Assigns PhotoGridLine's three image views and its layout from views found in source by id, and
 * unbind clears the same four fields. The one-argument constructor searches the target view
 * itself.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class PhotoGridLine_ViewBinding implements Unbinder {
  private PhotoGridLine target;

  @UiThread
  public PhotoGridLine_ViewBinding(PhotoGridLine target) {
    this(target, target);
  }

  @UiThread
  public PhotoGridLine_ViewBinding(PhotoGridLine target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in the message.
    target.photo1Iv = Utils.findRequiredViewAsType(source, R.id.photo1_iv, "field 'photo1Iv'", ImageView.class);
    target.photo2Iv = Utils.findRequiredViewAsType(source, R.id.photo2_iv, "field 'photo2Iv'", ImageView.class);
    target.photo3Iv = Utils.findRequiredViewAsType(source, R.id.photo3_iv, "field 'photo3Iv'", ImageView.class);
    target.photoLl = Utils.findRequiredViewAsType(source, R.id.photo_ll, "field 'photoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGridLine target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo1Iv = null;
    target.photo2Iv = null;
    target.photo3Iv = null;
    target.photoLl = null;
  }
}
