/*
 * Binds the single con_tv TextView of a NoticeItem into conTv, and nulls it in unbind(), which
 * throws on a second call.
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
 * Binds NoticeItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class NoticeItem_ViewBinding implements Unbinder {
  private NoticeItem target;

  @UiThread
  public NoticeItem_ViewBinding(NoticeItem target) {
    // NoticeItem is itself the View searched, so con_tv must already be among its children.
    this(target, target);
  }

  @UiThread
  public NoticeItem_ViewBinding(final NoticeItem target, View source) {
    this.target = target;

    target.conTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'conTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, conTv stays null until a new binder is created for the item.
    target.conTv = null;
  }
}
