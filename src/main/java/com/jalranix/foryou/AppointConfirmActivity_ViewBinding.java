/*
 * Binds the views of an AppointConfirmActivity to its fields through ButterKnife's Unbinder. Taps
 * on update_tv go to onClick and taps on order_tv go to order_tv. The constructor fills every
 * field from the source view tree and installs both listeners. unbind may be called once; it nulls
 * the fields and removes the listeners.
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
import com.ui.ErrorPage;

public class AppointConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private AppointConfirmActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners independently of
   * the target's fields.
   */
  private View updateTvView;

  private View orderTvView;

  @UiThread
  public AppointConfirmActivity_ViewBinding(AppointConfirmActivity target) {
    // Binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointConfirmActivity_ViewBinding(final AppointConfirmActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userLabTv = Utils.findRequiredViewAsType(source, R.id.user_lab_tv, "field 'userLabTv'", TextView.class);
    // Fails at once if the layout lacks update_tv; the message names both the field and the method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.update_tv, "field 'updateTv' and method 'onClick'");
    target.updateTv = Utils.castView(view, R.id.update_tv, "field 'updateTv'", TextView.class);
    updateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.telBli = Utils.findRequiredViewAsType(source, R.id.tel_bli, "field 'telBli'", BaseListItem.class);
    target.idBli = Utils.findRequiredViewAsType(source, R.id.id_bli, "field 'idBli'", BaseListItem.class);
    target.cardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'cardLl'", LinearLayout.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'errorPage'", ErrorPage.class);
    target.emptyCardLl = Utils.findRequiredViewAsType(source, R.id.empty_card_ll, "field 'emptyCardLl'", LinearLayout.class);
    target.detailLabTv = Utils.findRequiredViewAsType(source, R.id.detail_lab_tv, "field 'detailLabTv'", TextView.class);
    target.docBli = Utils.findRequiredViewAsType(source, R.id.doc_bli, "field 'docBli'", BaseListItem.class);
    target.dptBli = Utils.findRequiredViewAsType(source, R.id.dpt_bli, "field 'dptBli'", BaseListItem.class);
    target.timeBli = Utils.findRequiredViewAsType(source, R.id.time_bli, "field 'timeBli'", BaseListItem.class);
    target.priceBli = Utils.findRequiredViewAsType(source, R.id.price_bli, "field 'priceBli'", BaseListItem.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'order_tv'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    // DebouncingOnClickListener filters taps that come in quick succession, which limits repeated
    // calls to order_tv and the booking request it sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_tv();
      }
    });
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.typeBli = Utils.findRequiredViewAsType(source, R.id.type_bli, "field 'typeBli'", BaseListItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointConfirmActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userLabTv = null;
    target.updateTv = null;
    target.nameBli = null;
    target.telBli = null;
    target.idBli = null;
    target.cardLl = null;
    target.errorPage = null;
    target.emptyCardLl = null;
    target.detailLabTv = null;
    target.docBli = null;
    target.dptBli = null;
    target.timeBli = null;
    target.priceBli = null;
    target.orderTv = null;
    target.notifyTv = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.typeBli = null;

    // Removing the listeners drops the anonymous handlers that reference the activity.
    updateTvView.setOnClickListener(null);
    updateTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
  }
}
