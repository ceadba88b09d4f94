/*
 * Binds the intro screen's toolbar, title frame, switch text, content and app bar, and sends
 * clicks on the switch text to the activity's switch_tv method. The clicked view is kept in its
 * own field so that unbind can detach the listener as well as null the activity fields.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds DptIntroActivity2's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class DptIntroActivity2_ViewBinding implements Unbinder {
  private DptIntroActivity2 target;

  /**
   * Holds the click source until unbind. The listener on it captures the target, so it has to be
   * removed there.
   */
  private View switchTvView;

  @UiThread
  public DptIntroActivity2_ViewBinding(DptIntroActivity2 target) {
    // Looks under the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DptIntroActivity2_ViewBinding(final DptIntroActivity2 target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titLl = Utils.findRequiredViewAsType(source, R.id.tit_ll, "field 'titLl'", FrameLayout.class);
    // Fetched once as a plain View, because it is needed both for the typed field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.switch_tv, "field 'switchTv' and method 'switch_tv'");
    target.switchTv = Utils.castView(view, R.id.switch_tv, "field 'switchTv'", TextView.class);
    switchTvView = view;
    // The debouncing listener drops a second click that arrives before its re-enable post runs, so
    // a quick double tap calls switch_tv only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch_tv();
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DptIntroActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titLl = null;
    target.switchTv = null;
    target.mainContent = null;
    target.appbar = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // captured target after unbind.
    switchTvView.setOnClickListener(null);
    switchTvView = null;
  }
}
