/*
 * Wires the annotated fields of SelfInfoActivity to the views of its layout, and routes clicks on
 * the header row and the update button to header_ll and update_tv. The constructor fills each
 * field and fails if a required view is missing or has the wrong type. unbind reverses this once,
 * clearing the fields and both click listeners so the views stop referring to the activity.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.InputCommonItem;
import com.jalranix.foryou.ui.HeaderRounded;

public class SelfInfoActivity_ViewBinding implements Unbinder {
    private SelfInfoActivity target;

    /**
     * The header row view is kept only so unbind can remove its click listener. view2131296921
     * does the same for the update button.
     */
    private View view2131296490;

    private View view2131296921;

    @UiThread
    public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
        // Without an explicit root, views are found from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.inputIconIv = Utils.findRequiredViewAsType(source, R.id.input_icon_iv, "field 'inputIconIv'", ImageView.class);
        target.labTv = Utils.findRequiredViewAsType(source, R.id.lab_tv, "field 'labTv'", TextView.class);
        target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", HeaderRounded.class);
        view = Utils.findRequiredView(source, R.id.header_ll, "field 'headerLl' and method 'header_ll'");
        target.headerLl = Utils.castView(view, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
        view2131296490 = view;
        // DebouncingOnClickListener drops further clicks on debounced views until the main thread
        // runs its reset, so a fast double tap calls header_ll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.header_ll();
            }
        });
        target.nickBli = Utils.findRequiredViewAsType(source, R.id.nick_bli, "field 'nickBli'", InputCommonItem.class);
        target.addressBli = Utils.findRequiredViewAsType(source, R.id.address_bli, "field 'addressBli'", InputCommonItem.class);
        view = Utils.findRequiredView(source, R.id.update_tv, "field 'updateTv' and method 'update_tv'");
        target.updateTv = Utils.castView(view, R.id.update_tv, "field 'updateTv'", TextView.class);
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.update_tv();
            }
        });
        target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfInfoActivity target = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.inputIconIv = null;
        target.labTv = null;
        target.userHeader = null;
        target.headerLl = null;
        target.nickBli = null;
        target.addressBli = null;
        target.updateTv = null;
        target.scrollLl = null;
        target.scrollView = null;

        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
    }
}
