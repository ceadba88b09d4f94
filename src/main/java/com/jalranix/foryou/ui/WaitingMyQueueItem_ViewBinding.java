/*
 * Binds eight views of WaitingMyQueueItem's layout into its fields and casts each to its declared
 * type. Clicks on the root layout go to the item's onClick with the tapped view, through a
 * debouncing listener. Only root_ll gets a listener, and it is kept in view2131296765 so unbind
 * can detach it. unbind nulls every bound field and may run only once.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class WaitingMyQueueItem_ViewBinding implements Unbinder {
  private WaitingMyQueueItem target;

  private View view2131296765;

  @UiThread
  public WaitingMyQueueItem_ViewBinding(WaitingMyQueueItem target) {
    // The item is both the target and the root that is searched for its children.
    this(target, target);
  }

  @UiThread
  public WaitingMyQueueItem_ViewBinding(final WaitingMyQueueItem target, View source) {
    this.target = target;

    View view;
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", 
        TextView.class);
    target.dptTv = Utils.findRequiredViewAsType(source, R.id.dpt_tv, "field 'dptTv'", 
        TextView.class);
    target.queueNum = Utils.findRequiredViewAsType(source, R.id.queue_num, "field 'queueNum'", 
        TextView.class);
    target.waitingCountLab = Utils.findRequiredViewAsType(source, R.id.waiting_count_lab, "field 'waitingCountLab'", 
        TextView.class);
    target.waitingCount = Utils.findRequiredViewAsType(source, R.id.waiting_count, "field 'waitingCount'", 
        TextView.class);
    // root_ll is both a bound field and a click source, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'onClick'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", 
        TextView.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patientName'", 
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingMyQueueItem target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docNameTv = null;
    target.dptTv = null;
    target.queueNum = null;
    target.waitingCountLab = null;
    target.waitingCount = null;
    target.rootLl = null;
    target.statusTv = null;
    target.patientName = null;

    // Detaches the row's click listener so it no longer calls into the released item.
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
