/*
 * Binds the doctor list screen's right text, toolbar and linear content root, and clears them on
 * unbind. The constructor stores the target and assigns the three fields in order; unbind checks
 * and empties the target, then nulls each field.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds KSYS_DocListActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class KSYS_DocListActivity_ViewBinding implements Unbinder {
  private KSYS_DocListActivity target;

  @UiThread
  public KSYS_DocListActivity_ViewBinding(KSYS_DocListActivity target) {
    // Searches from the decor view and depends on setContentView having run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSYS_DocListActivity_ViewBinding(final KSYS_DocListActivity target, View source) {
    this.target = target;

    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Here the main content must be a LinearLayout; other screens bind the same id as a different
    // type.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSYS_DocListActivity target = this.target;
    // Reached on a second call, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.toolbar = null;
    target.mainContent = null;
  }
}
