/*
 * Binds the image viewer's back button, header, pager and page indicator, and sends back-button
 * clicks to the activity's back_iv method. The button view is kept separately so that unbind can
 * remove its listener along with nulling the four fields.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.viewpagerindicator.LinePageIndicator;
import android.support.v4.view.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ImagesViewActivity's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class ImagesViewActivity_ViewBinding implements Unbinder {
  private ImagesViewActivity target;

  /**
   * Keeps the back button until unbind so the listener, which captures the target, can be detached
   * there.
   */
  private View backIvView;

  @UiThread
  public ImagesViewActivity_ViewBinding(ImagesViewActivity target) {
    // Uses the decor view as the root, so the content view has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesViewActivity_ViewBinding(final ImagesViewActivity target, View source) {
    this.target = target;

    View view;
    // One untyped lookup serves both the typed field and the click listener. The description names
    // both, so an error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'back_iv'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores a click that comes before its re-enable post runs, so a
    // double tap calls back_iv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_iv();
      }
    });
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.headerLl = null;
    target.viewpager = null;
    target.indicator = null;

    // Without this the button would still reference the activity through the listener after
    // unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
