// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.util.SafeDialogOper (not served): shows or
// dismisses a dialog only while its activity is alive.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class SafeDialogOper {

	private SafeDialogOper() {
	}

	public static void safeShowDialog(Dialog dialog) {
		if (dialog != null && !dialog.isShowing() && alive(dialog)) {
			dialog.show();
		}
	}

	public static void safeDismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing() && alive(dialog)) {
			dialog.dismiss();
		}
	}

	private static boolean alive(Dialog dialog) {
		Context c = dialog.getContext();
		while (!(c instanceof Activity) && c instanceof ContextWrapper) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return !(c instanceof Activity) || !((Activity) c).isFinishing();
	}
}
