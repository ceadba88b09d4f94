/*
 * Binds the sixteen views of the first bed booking step to the activity's fields by id and clears
 * them again in unbind. Nothing is wired for clicks here, because the activity sets its own
 * listeners in refreshPage. As with the other bindings, it must be created after the layout is set
 * and unbound at most once.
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

import com.ui.BaseListItem;

public class BedAppointStep1Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
     */
    private BedAppointStep1Activity target;

    @UiThread
    public BedAppointStep1Activity_ViewBinding(BedAppointStep1Activity target) {
        // Searches from the window decor view, so this form works only after the activity's layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BedAppointStep1Activity_ViewBinding(BedAppointStep1Activity target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the field if the id is missing or the
        // view has another type, so a layout change surfaces here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
        target.ck1Bli = Utils.findRequiredViewAsType(source, R.id.ck1_bli, "field 'ck1Bli'", BaseListItem.class);
        target.ck2Bli = Utils.findRequiredViewAsType(source, R.id.ck2_bli, "field 'ck2Bli'", BaseListItem.class);
        target.ck3Bli = Utils.findRequiredViewAsType(source, R.id.ck3_bli, "field 'ck3Bli'", BaseListItem.class);
        target.xcTitTv = Utils.findRequiredViewAsType(source, R.id.xc_tit_tv, "field 'xcTitTv'", TextView.class);
        target.fk1Bli = Utils.findRequiredViewAsType(source, R.id.fk1_bli, "field 'fk1Bli'", BaseListItem.class);
        target.fk2Bli = Utils.findRequiredViewAsType(source, R.id.fk2_bli, "field 'fk2Bli'", BaseListItem.class);
        target.fk3Bli = Utils.findRequiredViewAsType(source, R.id.fk3_bli, "field 'fk3Bli'", BaseListItem.class);
        target.daysTitTv = Utils.findRequiredViewAsType(source, R.id.days_tit_tv, "field 'daysTitTv'", TextView.class);
        target.ek1Bli = Utils.findRequiredViewAsType(source, R.id.ek1_bli, "field 'ek1Bli'", BaseListItem.class);
        target.ek2Bli = Utils.findRequiredViewAsType(source, R.id.ek2_bli, "field 'ek2Bli'", BaseListItem.class);
        target.ek3Bli = Utils.findRequiredViewAsType(source, R.id.ek3_bli, "field 'ek3Bli'", BaseListItem.class);
        target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BedAppointStep1Activity target = this.target;
        // Rejects a second unbind instead of nulling fields on an activity it no longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves later use of a view after unbind to fail with a
        // NullPointerException instead of touching a stale view.
        target.toolbar = null;
        target.rightTv = null;
        target.baseInfoTv = null;
        target.ck1Bli = null;
        target.ck2Bli = null;
        target.ck3Bli = null;
        target.xcTitTv = null;
        target.fk1Bli = null;
        target.fk2Bli = null;
        target.fk3Bli = null;
        target.daysTitTv = null;
        target.ek1Bli = null;
        target.ek2Bli = null;
        target.ek3Bli = null;
        target.scrollLl = null;
        target.scrollView = null;
    }
}
