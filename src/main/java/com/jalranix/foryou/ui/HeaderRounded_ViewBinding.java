/*
 * Connects HeaderRounded's two annotated view fields to views in its layout and sets them back to
 * null on unbind.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalranix.foryou.R;

public class HeaderRounded_ViewBinding implements Unbinder {
    private HeaderRounded target;

    @UiThread
    public HeaderRounded_ViewBinding(HeaderRounded target) {
        // With one argument, the view itself is the root that is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public HeaderRounded_ViewBinding(HeaderRounded target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type.
        target.transIv = Utils.findRequiredViewAsType(source, R.id.trans_iv, "field 'transIv'", TransImageView.class);
        target.faceIv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'faceIv'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderRounded target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transIv = null;
        target.faceIv = null;
    }
}
