// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.creator.DownloadCreator (not served): shows the
// download's progress and gives the callback that drives it.
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;

public interface DownloadCreator {
	UpdateDownloadCB create(Update update, Activity activity);
}
