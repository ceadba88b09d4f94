/*
 * Connects every annotated view field of OutpatientCartActivity to its view in a view tree. It
 * also connects the four clickable views (three payment rows and the order button) to their
 * handler methods through debounced listeners. The one-argument constructor uses the activity
 * window's decor view as the tree to search. The clickable views are also kept in fields of their
 * own so that unbind can detach their listeners. unbind sets the activity's fields to null and may
 * be called only once per binding.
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
import com.jalranix.foryou.ui.OutpatientCostItem;

public class OutpatientCartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private OutpatientCartActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners attached below.
   */
  private View aliBliView;
  private View wxBliView;
  private View ylBliView;
  private View orderTvView;

  @UiThread
  public OutpatientCartActivity_ViewBinding(OutpatientCartActivity target) {
    // The decor view covers the whole window, so any id in the activity's content can be found.
    // The content view must therefore already be set, which onCreate does before calling
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutpatientCartActivity_ViewBinding(final OutpatientCartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view has another type. The
    // quoted field description is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.payResultLl = Utils.findRequiredViewAsType(source, R.id.pay_result_ll, "field 'payResultLl'", LinearLayout.class);
    target.cardBli = Utils.findRequiredViewAsType(source, R.id.card_bli, "field 'cardBli'", BaseListItem.class);
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.sexBli = Utils.findRequiredViewAsType(source, R.id.sex_bli, "field 'sexBli'", BaseListItem.class);
    target.dptBli = Utils.findRequiredViewAsType(source, R.id.dpt_bli, "field 'dptBli'", BaseListItem.class);
    target.docBli = Utils.findRequiredViewAsType(source, R.id.doc_bli, "field 'docBli'", BaseListItem.class);
    target.dateBli = Utils.findRequiredViewAsType(source, R.id.date_bli, "field 'dateBli'", BaseListItem.class);
    target.productLab = Utils.findRequiredViewAsType(source, R.id.product_lab, "field 'productLab'", TextView.class);
    target.productItem1 = Utils.findRequiredViewAsType(source, R.id.product_item1, "field 'productItem1'", OutpatientCostItem.class);
    target.productItem2 = Utils.findRequiredViewAsType(source, R.id.product_item2, "field 'productItem2'", OutpatientCostItem.class);
    target.productItem3 = Utils.findRequiredViewAsType(source, R.id.product_item3, "field 'productItem3'", OutpatientCostItem.class);
    target.payLab = Utils.findRequiredViewAsType(source, R.id.pay_lab, "field 'payLab'", TextView.class);
    // Found as a plain View first, because the same object is needed for the typed field, for the
    // stored reference and for the listener.
    view = Utils.findRequiredView(source, R.id.ali_bli, "field 'aliBli' and method 'ali_bli'");
    target.aliBli = Utils.castView(view, R.id.ali_bli, "field 'aliBli'", BaseListItem.class);
    aliBliView = view;
    // ButterKnife's debounced listener ignores a click that arrives while another debounced click
    // is still being handled. This way a quick double tap on the order button cannot call finish
    // and start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ali_bli();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_bli, "field 'wxBli' and method 'wx_bli'");
    target.wxBli = Utils.castView(view, R.id.wx_bli, "field 'wxBli'", BaseListItem.class);
    wxBliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx_bli();
      }
    });
    view = Utils.findRequiredView(source, R.id.yl_bli, "field 'ylBli' and method 'yl_bli'");
    target.ylBli = Utils.castView(view, R.id.yl_bli, "field 'ylBli'", BaseListItem.class);
    ylBliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yl_bli();
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'order_tv'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    // order_tv either starts the paid-mode screen or the home screen, depending on the activity's
    // launchType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientCartActivity target = this.target;
    // A second unbind call is rejected here rather than failing later on the null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the teardown, so the binding no longer refers to the activity.
    this.target = null;

    target.toolbar = null;
    target.payResultLl = null;
    target.cardBli = null;
    target.nameBli = null;
    target.sexBli = null;
    target.dptBli = null;
    target.docBli = null;
    target.dateBli = null;
    target.productLab = null;
    target.productItem1 = null;
    target.productItem2 = null;
    target.productItem3 = null;
    target.payLab = null;
    target.aliBli = null;
    target.wxBli = null;
    target.ylBli = null;
    target.totalTv = null;
    target.orderTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // The anonymous listeners capture the activity through the final target parameter. Removing
    // them stops the views from holding the activity after unbind.
    aliBliView.setOnClickListener(null);
    aliBliView = null;
    wxBliView.setOnClickListener(null);
    wxBliView = null;
    ylBliView.setOnClickListener(null);
    ylBliView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
  }
}
