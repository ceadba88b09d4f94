/*
 * Connects CardAddActivity's annotated fields and its single onClick to the layout's views, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each required id, casts it to the field's type, and routes clicks on
 * right_tv, add_tv and skip_tv into onClick. Those three views are also kept in their own fields,
 * because unbind must still detach their listeners after the activity's fields are nulled.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.BaseListItem;
import com.ui.InputCommonItem;

public class CardAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private CardAddActivity target;

  private View rightTvView;
  private View addTvView;
  private View skipTvView;

  @UiThread
  public CardAddActivity_ViewBinding(CardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAddActivity_ViewBinding(final CardAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable runnable
    // has run on the main thread. This cuts repeated clicks fired back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.sexBli = Utils.findRequiredViewAsType(source, R.id.sex_bli, "field 'sexBli'", BaseListItem.class);
    target.birthBli = Utils.findRequiredViewAsType(source, R.id.birth_bli, "field 'birthBli'", BaseListItem.class);
    target.mdcCardTypeBli = Utils.findRequiredViewAsType(source, R.id.mdcCardTypeBli, "field 'mdcCardTypeBli'", BaseListItem.class);
    target.mdcCardNumberBli = Utils.findRequiredViewAsType(source, R.id.mdcCardNumberBli, "field 'mdcCardNumberBli'", InputCommonItem.class);
    target.helpTv = Utils.findRequiredViewAsType(source, R.id.help_tv, "field 'helpTv'", TextView.class);
    target.help1Iv = Utils.findRequiredViewAsType(source, R.id.help1_iv, "field 'help1Iv'", ImageView.class);
    target.help2Iv = Utils.findRequiredViewAsType(source, R.id.help2_iv, "field 'help2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skipTv' and method 'onClick'");
    target.skipTv = Utils.castView(view, R.id.skip_tv, "field 'skipTv'", TextView.class);
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAddActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.toolbar = null;
    target.baseInfoTv = null;
    target.nameBli = null;
    target.sexBli = null;
    target.birthBli = null;
    target.mdcCardTypeBli = null;
    target.mdcCardNumberBli = null;
    target.helpTv = null;
    target.help1Iv = null;
    target.help2Iv = null;
    target.addTv = null;
    target.skipTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Clearing the listeners stops the views from holding the unbound activity through onClick.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    skipTvView.setOnClickListener(null);
    skipTvView = null;
  }
}
