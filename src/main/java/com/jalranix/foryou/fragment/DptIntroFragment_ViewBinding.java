/*
 * Binds the fyBrowser field of a DptIntroFragment to the view with id fy_browser in the given
 * root; unbind clears it again.
 */
package com.jalranix.foryou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.FYBrowserRL;

public class DptIntroFragment_ViewBinding implements Unbinder {
  private DptIntroFragment target;

  @UiThread
  public DptIntroFragment_ViewBinding(DptIntroFragment target, View source) {
    this.target = target;

    target.fyBrowser = Utils.findRequiredViewAsType(source, R.id.fy_browser, "field 'fyBrowser'", FYBrowserRL.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DptIntroFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fyBrowser = null;
  }
}
