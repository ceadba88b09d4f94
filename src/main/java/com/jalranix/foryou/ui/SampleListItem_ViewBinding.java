/*
 * Binds the single content_tv TextView of a SampleListItem into contentTv, and nulls it in
 * unbind(), which may be called only once.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds SampleListItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class SampleListItem_ViewBinding implements Unbinder {
  private SampleListItem target;

  @UiThread
  public SampleListItem_ViewBinding(SampleListItem target) {
    // The item is the View searched, so content_tv must already be inflated inside it.
    this(target, target);
  }

  @UiThread
  public SampleListItem_ViewBinding(final SampleListItem target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves contentTv null until the item is bound again.
    target.contentTv = null;
  }
}
