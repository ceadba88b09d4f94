/*
 * Connects HelpFragment's fyBrowser and refreshMrl fields to the views with ids fy_browser and
 * refresh_mrl, and clears both in unbind.
 */
package com.jalranix.foryou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.FYBrowserRL;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.fyBrowser = Utils.findRequiredViewAsType(source, R.id.fy_browser, "field 'fyBrowser'", FYBrowserRL.class);
    target.refreshMrl = Utils.findRequiredViewAsType(source, R.id.refresh_mrl, "field 'refreshMrl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to the bound views.
    target.fyBrowser = null;
    target.refreshMrl = null;
  }
}
