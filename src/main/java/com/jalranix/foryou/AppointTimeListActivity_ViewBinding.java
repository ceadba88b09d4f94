/*
 * Binds the views of the appointment time list screen to the activity's fields and routes taps on
 * the add text view to the activity's dpt_filter_tv method. The constructor looks up every view by
 * id under one root view and stores each one in the activity, and unbind later nulls those fields
 * and removes the click listener. Construction must happen after the activity's layout is set, and
 * unbind may run at most once.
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
import com.ui.refresh.MaterialRefreshLayout;
import com.jalranix.foryou.ui.AppointDepItem;
import com.jalranix.foryou.ui.AppointWeekLineItem;

public class AppointTimeListActivity_ViewBinding implements Unbinder {
    private AppointTimeListActivity target;

    /**
     * Holds the single view that has a click listener, so unbind can detach it without looking it
     * up again.
     */
    private View view;

    @UiThread
    public AppointTimeListActivity_ViewBinding(AppointTimeListActivity target) {
        // Uses the window decor view as the search root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointTimeListActivity_ViewBinding(final AppointTimeListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looks up add_tv once as a plain View so the same reference can serve both the typed
        // field cast and the click listener; the description names both so a missing view reports
        // both uses.
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'dpt_filter_tv'");
        target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
        this.view = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap calls dpt_filter_tv only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dpt_filter_tv();
            }
        });
        target.weekLine = Utils.findRequiredViewAsType(source, R.id.weekLine, "field 'weekLine'", AppointWeekLineItem.class);
        target.dptLabsTv = Utils.findRequiredViewAsType(source, R.id.dpt_labs_tv, "field 'dptLabsTv'", TextView.class);
        target.commonBli = Utils.findRequiredViewAsType(source, R.id.common_bli, "field 'commonBli'", BaseListItem.class);
        target.commonItem = Utils.findRequiredViewAsType(source, R.id.common_item, "field 'commonItem'", AppointDepItem.class);
        target.docsLl = Utils.findRequiredViewAsType(source, R.id.docs_ll, "field 'docsLl'", LinearLayout.class);
        target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
        target.dptLabsLl = Utils.findRequiredViewAsType(source, R.id.dpt_labs_ll, "field 'dptLabsLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointTimeListActivity target = this.target;
        // A second unbind throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.addTv = null;
        target.weekLine = null;
        target.dptLabsTv = null;
        target.commonBli = null;
        target.commonItem = null;
        target.docsLl = null;
        target.scrollLl = null;
        target.scrollView = null;
        target.materialRefresh = null;
        target.dptLabsLl = null;

        // Detaching the listener drops the anonymous class, which captures target, so the view no
        // longer keeps the activity reachable.
        view.setOnClickListener(null);
        view = null;
    }
}
