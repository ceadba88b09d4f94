/*
 * Binds the views of an AccountMemberActivity to its fields and click handlers through
 * ButterKnife's Unbinder. The constructor finds each view in the source tree, casts it, stores it
 * in the target, and wires two text views to one handler. unbind may be called only once and
 * clears the fields and listeners again.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.refresh.MaterialRefreshLayout;

public class AccountMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind call is detected.
   */
  private AccountMemberActivity target;

  /**
   * Kept apart from target.rightTv so unbind can still remove the listener after the target's
   * fields are cleared.
   */
  private View rightTvView;

  private View addTvView;

  @UiThread
  public AccountMemberActivity_ViewBinding(AccountMemberActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountMemberActivity_ViewBinding(final AccountMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails at
    // bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'right_tv'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_tv();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
    // add_tv also calls right_tv(), so a tap on either view runs the same action.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'right_tv'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMemberActivity target = this.target;
    // A second call fails here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.toolbar = null;
    target.contentLL = null;
    target.addTv = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.materialRefresh = null;
    target.notifyTv = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
