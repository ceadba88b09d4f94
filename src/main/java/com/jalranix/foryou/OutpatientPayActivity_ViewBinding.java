/*
 * Looks up each annotated view field of OutpatientPayActivity in a view tree and assigns it, then
 * sets those fields back to null on unbind. No listeners are attached, since the activity declares
 * no click handlers.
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
import butterknife.internal.Utils;

import com.ui.ErrorPage;
import com.ui.refresh.MaterialRefreshLayout;

public class OutpatientPayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as cleared.
   */
  private OutpatientPayActivity target;

  @UiThread
  public OutpatientPayActivity_ViewBinding(OutpatientPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutpatientPayActivity_ViewBinding(OutpatientPayActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type raises an exception whose message names the
    // quoted field.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.payingLabTit = Utils.findRequiredViewAsType(source, R.id.paying_lab_tit, "field 'payingLabTit'", TextView.class);
    target.payingLabLl = Utils.findRequiredViewAsType(source, R.id.paying_lab_ll, "field 'payingLabLl'", LinearLayout.class);
    target.payingErrorPage = Utils.findRequiredViewAsType(source, R.id.paying_error_page, "field 'payingErrorPage'", ErrorPage.class);
    target.payingLl = Utils.findRequiredViewAsType(source, R.id.paying_ll, "field 'payingLl'", LinearLayout.class);
    // div1 is declared as a plain View, so it is looked up without a type cast.
    target.div1 = Utils.findRequiredView(source, R.id.div1, "field 'div1'");
    target.payedLabTit = Utils.findRequiredViewAsType(source, R.id.payed_lab_tit, "field 'payedLabTit'", TextView.class);
    target.payedLabLl = Utils.findRequiredViewAsType(source, R.id.payed_lab_ll, "field 'payedLabLl'", LinearLayout.class);
    target.payedErrorPage = Utils.findRequiredViewAsType(source, R.id.payed_error_page, "field 'payedErrorPage'", ErrorPage.class);
    target.payedLl = Utils.findRequiredViewAsType(source, R.id.payed_ll, "field 'payedLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    target.payingTotTv = Utils.findRequiredViewAsType(source, R.id.paying_tot_tv, "field 'payingTotTv'", TextView.class);
    target.payedTotTv = Utils.findRequiredViewAsType(source, R.id.payed_tot_tv, "field 'payedTotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientPayActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds any of its bound views.
    target.rightTv = null;
    target.toolbar = null;
    target.payingLabTit = null;
    target.payingLabLl = null;
    target.payingErrorPage = null;
    target.payingLl = null;
    target.div1 = null;
    target.payedLabTit = null;
    target.payedLabLl = null;
    target.payedErrorPage = null;
    target.payedLl = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.materialRefresh = null;
    target.payingTotTv = null;
    target.payedTotTv = null;
  }
}
