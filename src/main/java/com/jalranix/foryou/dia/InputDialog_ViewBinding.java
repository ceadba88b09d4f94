/*
 * Connects InputDialog's title, two input rows, root layout and two buttons, and routes taps on
 * both buttons to one onClick that receives the tapped view. The constructor does the lookups and
 * attaches both listeners. unbind nulls the fields and detaches the listeners, and may run only
 * once.
 */
package com.jalranix.foryou.dia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.jalranix.foryou.ui.InputLoginItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds InputDialog's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class InputDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private InputDialog target;

  /**
   * The two clickable views are kept here so their listeners can be removed after the dialog's
   * fields are nulled.
   */
  private View okTvView;
  private View cancelTvView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // Uses the dialog window's decor view as the root, so the lookups cover the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.input1Et = Utils.findRequiredViewAsType(source, R.id.input1_et, "field 'input1Et'", InputLoginItem.class);
    target.input2Et = Utils.findRequiredViewAsType(source, R.id.input2_et, "field 'input2Et'", InputLoginItem.class);
    target.commonRoot = Utils.findRequiredViewAsType(source, R.id.common_root, "field 'commonRoot'", LinearLayout.class);
    // One lookup serves both the okTv field and its click handler.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the single onClick can tell ok from cancel by the view
        // or its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // Debounced like the ok button, so a rapid second tap is dropped while the first is being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.input1Et = null;
    target.input2Et = null;
    target.commonRoot = null;
    target.okTv = null;
    target.cancelTv = null;

    // Listeners are removed so a late tap cannot reach a dialog whose fields are already null.
    okTvView.setOnClickListener(null);
    okTvView = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
