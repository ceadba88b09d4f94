/*
 * Binds the browser screen's toolbar, browser container, register text and title frame, and clears
 * them on unbind. Construction assigns each field in turn from the root view; unbind nulls the
 * stored target first and then each field, so the activity no longer holds these views.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.jalranix.foryou.ui.FYBrowserRL;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds FYBrowserActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class FYBrowserActivity_ViewBinding implements Unbinder {
  private FYBrowserActivity target;

  @UiThread
  public FYBrowserActivity_ViewBinding(FYBrowserActivity target) {
    // The search starts at the decor view and so needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FYBrowserActivity_ViewBinding(final FYBrowserActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The browser container is typed as FYBrowserRL, so a view of any other class under this id
    // fails the lookup.
    target.fyBrowser = Utils.findRequiredViewAsType(source, R.id.fy_browser, "field 'fyBrowser'", FYBrowserRL.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.titLl = Utils.findRequiredViewAsType(source, R.id.tit_ll, "field 'titLl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FYBrowserActivity target = this.target;
    // After one unbind, the target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fyBrowser = null;
    target.registerTv = null;
    target.titLl = null;
  }
}
