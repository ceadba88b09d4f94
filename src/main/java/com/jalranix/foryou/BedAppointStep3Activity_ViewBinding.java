/*
 * Binds the toolbar and scroll views of the third bed booking step to the activity's fields and
 * clears them in unbind, with no click wiring.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BedAppointStep3Activity_ViewBinding implements Unbinder {
    private BedAppointStep3Activity target;

    @UiThread
    public BedAppointStep3Activity_ViewBinding(BedAppointStep3Activity target) {
        // Uses the decor view as the root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BedAppointStep3Activity_ViewBinding(BedAppointStep3Activity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BedAppointStep3Activity target = this.target;
        // Throws on a second unbind, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.scrollLl = null;
        target.scrollView = null;
    }
}
