/*
 * Callback for a dialog button, given the dialog and the clicked view.
 */
package com.ui;

import android.view.View;

public interface DialogButtonListener {

    boolean onClickListener(BaseDialog dialog, View view);
}
