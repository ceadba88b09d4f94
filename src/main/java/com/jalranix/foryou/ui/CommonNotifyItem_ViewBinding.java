/*
 * Looks up a CommonNotifyItem's message text, close icon and divider in a source view and stores
 * them in the item's fields. It also routes clicks on the close icon to the item's close_iv method
 * through a debouncing listener. The binding keeps the item and the close icon view so that unbind
 * can clear the item's fields and detach the listener.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class CommonNotifyItem_ViewBinding implements Unbinder {
  private CommonNotifyItem target;

  private View closeIvView;

  @UiThread
  public CommonNotifyItem_ViewBinding(CommonNotifyItem target) {
    // With one argument, the item itself is searched for its child ids, so its layout must already
    // be inflated.
    this(target, target);
  }

  @UiThread
  public CommonNotifyItem_ViewBinding(final CommonNotifyItem target, View source) {
    this.target = target;

    View view;
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'close_iv'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // The close icon is kept separately so that unbind can remove its click listener after the
    // item's closeIv field has been nulled.
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_iv();
      }
    });
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNotifyItem target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.closeIv = null;
    target.hDiv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
