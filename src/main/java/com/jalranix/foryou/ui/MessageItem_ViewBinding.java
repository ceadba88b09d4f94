/*
 * Binds a MessageItem's root LinearLayout and its content and date TextViews by id, then nulls
 * them in unbind(), which throws if called twice.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds MessageItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class MessageItem_ViewBinding implements Unbinder {
  private MessageItem target;

  @UiThread
  public MessageItem_ViewBinding(MessageItem target) {
    // The item is a View and is searched as its own root, so root_ll, con_tv and date_tv must be
    // inflated first.
    this(target, target);
  }

  @UiThread
  public MessageItem_ViewBinding(final MessageItem target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.conTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'conTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind() fails at the check above.
    this.target = null;

    target.rootLl = null;
    target.conTv = null;
    target.dateTv = null;
  }
}
