/*
 * Wraps one PopupWindow at a time for PopupSelector. Each show call builds a new focusable window,
 * either full width with content height or full screen, gives it a dimmed background and drops it
 * below the anchor view. Dismissing clears the reference, so the dismiss listener and alpha
 * setters only act on a window that is currently shown.
 */
package com.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWinClient {
    private PopupWindow popupWindow;
    public void showWrapPopupWindow(View parentView, View contentView) {
        // Focusable is true, so the window takes touch and key input while it is open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        showPopupWindow(parentView, contentView);
    }

    public void showMatchPopupWindow(View parentView, View contentView) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        showPopupWindow(parentView, contentView);
    }

    private void showPopupWindow(View parentView, View contentView) {
        popupWindow.setTouchable(true);
        // Black with alpha 0x99, which is 153 of 255 or about 60% opaque.
        ColorDrawable colorBg = new ColorDrawable(0xFF000000);
        colorBg.setAlpha(0x99);
        popupWindow.setBackgroundDrawable(colorBg);
        // setElevation exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(10f);
        }
        // Anchored to the bottom-left of parentView.
        popupWindow.showAsDropDown(parentView);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }
    /**
     * Safe to call repeatedly: a missing or already closed window is skipped, and the reference is
     * cleared either way.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    public void setActivityBgAlpha(final float value,final Activity activity) {
        if (popupWindow != null) {
            // Replaces any earlier dismiss listener, so full opacity is restored whenever the
            // window closes.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f, activity);
                }
            });

            backgroundAlpha(value, activity);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup.
     */
    private void backgroundAlpha(float value, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }
}
