/*
 * Binds a WaitingDptItem's name TextView, three label TextViews and three value TextViews for room
 * count, queue count and current patient. Its root_ll layout is made clickable through a
 * debouncing listener that calls target.onClick(View). The root view is kept in this binder's own
 * field so unbind() can remove the listener after the target's fields are nulled. A second
 * unbind() throws.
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

/**
 * Binds WaitingDptItem's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class WaitingDptItem_ViewBinding implements Unbinder {
  private WaitingDptItem target;

  /**
   * Holds root_ll separately because target.rootLl is nulled in unbind() before the listener is
   * removed.
   */
  private View rootLlView;

  @UiThread
  public WaitingDptItem_ViewBinding(WaitingDptItem target) {
    this(target, target);
  }

  @UiThread
  public WaitingDptItem_ViewBinding(final WaitingDptItem target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.roomCountLab = Utils.findRequiredViewAsType(source, R.id.room_count_lab, "field 'roomCountLab'", TextView.class);
    target.roomCount = Utils.findRequiredViewAsType(source, R.id.room_count, "field 'roomCount'", TextView.class);
    target.queueCountLab = Utils.findRequiredViewAsType(source, R.id.queue_count_lab, "field 'queueCountLab'", TextView.class);
    target.queueCount = Utils.findRequiredViewAsType(source, R.id.queue_count, "field 'queueCount'", TextView.class);
    target.curPatientLab = Utils.findRequiredViewAsType(source, R.id.cur_patient_lab, "field 'curPatientLab'", TextView.class);
    target.curPatient = Utils.findRequiredViewAsType(source, R.id.cur_patient, "field 'curPatient'", TextView.class);
    // Looked up once for both the field and the click; castView then requires a LinearLayout
    // before the listener goes on.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'onClick'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    rootLlView = view;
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
    WaitingDptItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.roomCountLab = null;
    target.roomCount = null;
    target.queueCountLab = null;
    target.queueCount = null;
    target.curPatientLab = null;
    target.curPatient = null;
    target.rootLl = null;

    // Detaching the listener drops its reference to target, so the view no longer keeps the item
    // reachable through this binder.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
