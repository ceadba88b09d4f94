/*
 * Connects AppointDayConfirmActivity's annotated fields to views found by id, and routes clicks on
 * three of those views to the activity's handler methods. The constructor looks up each required
 * view and casts it to the field's type. It keeps each clickable view in a private field so that
 * unbind can detach its listener. unbind nulls every bound field and listener and can run only
 * once; a second call finds target null and throws IllegalStateException.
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

public class AppointDayConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null marks the bindings as cleared.
   */
  private AppointDayConfirmActivity target;

  @UiThread
  public AppointDayConfirmActivity_ViewBinding(AppointDayConfirmActivity target) {
    // The one-argument form searches the activity's window decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDayConfirmActivity_ViewBinding(final AppointDayConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userLabTv = Utils.findRequiredViewAsType(source, R.id.user_lab_tv, "field 'userLabTv'", TextView.class);
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names both the field and the click method in that failure.
    view = Utils.findRequiredView(source, R.id.update_tv, "field 'updateTv' and method 'onClick'");
    target.updateTv = Utils.castView(view, R.id.update_tv, "field 'updateTv'", TextView.class);
    view2131296921 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // update opens the member screen once.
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
    view2131296661 = view;
    // Order clicks use the same debouncing, so a fast double tap does not start two patient
    // lookups.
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
    target.medUserLabTv = Utils.findRequiredViewAsType(source, R.id.med_user_lab_tv, "field 'medUserLabTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.med_update_tv, "field 'medUpdateTv' and method 'onMedUpdateClick'");
    target.medUpdateTv = Utils.castView(view, R.id.med_update_tv, "field 'medUpdateTv'", TextView.class);
    view2131296610 = view;
    // The card update view routes to onMedUpdateClick, which starts the card-type and member-list
    // loading chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMedUpdateClick();
      }
    });
    target.medNameBli = Utils.findRequiredViewAsType(source, R.id.med_name_bli, "field 'medNameBli'", BaseListItem.class);
    target.medIdBli = Utils.findRequiredViewAsType(source, R.id.med_id_bli, "field 'medIdBli'", BaseListItem.class);
    target.medCardLl = Utils.findRequiredViewAsType(source, R.id.med_card_ll, "field 'medCardLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDayConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // nulling an already cleared activity.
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
    target.medUserLabTv = null;
    target.medUpdateTv = null;
    target.medNameBli = null;
    target.medIdBli = null;
    target.medCardLl = null;

    // Removing the listeners drops the views' references to the activity captured by the click
    // listeners.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view2131296921;

  private View view2131296661;

  private View view2131296610;
}
