/*
 * Connects the account detail activity to its layout: in the constructor, each annotated field is
 * filled with its view from the source tree, and a click listener is attached to the add,
 * toolbar-action and update-phone views, all of which forward to the activity's onClick. The three
 * clickable views are kept in fields so unbind can take their listeners off and clear every view
 * reference it set.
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

import com.ui.BaseListItem;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings that are already
   * cleared.
   */
  private AccountDetailActivity target;

  private View rightTvClickView;

  private View addTvClickView;

  private View updateTelTvClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvClickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not open the add screen twice.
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
    target.telBli = Utils.findRequiredViewAsType(source, R.id.tel_bli, "field 'telBli'", BaseListItem.class);
    target.idCardTypeBli = Utils.findRequiredViewAsType(source, R.id.idCardTypeBli, "field 'idCardTypeBli'", BaseListItem.class);
    target.idCardNumberBli = Utils.findRequiredViewAsType(source, R.id.idCardNumberBli, "field 'idCardNumberBli'", BaseListItem.class);
    target.medCardLL = Utils.findRequiredViewAsType(source, R.id.medCardLL, "field 'medCardLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The update-phone view has no field on the activity; only its click view is stored, so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.update_tel_tv, "method 'onClick'");
    updateTelTvClickView = view;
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
    AccountDetailActivity target = this.target;
    // A second unbind call throws instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views in the layout.
    target.rightTv = null;
    target.toolbar = null;
    target.baseInfoTv = null;
    target.nameBli = null;
    target.sexBli = null;
    target.birthBli = null;
    target.telBli = null;
    target.idCardTypeBli = null;
    target.idCardNumberBli = null;
    target.medCardLL = null;
    target.addTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Listeners are removed because each anonymous listener holds the activity as target.
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    addTvClickView.setOnClickListener(null);
    addTvClickView = null;
    updateTelTvClickView.setOnClickListener(null);
    updateTelTvClickView = null;
  }
}
