// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB (not served): download
// progress, called on the main thread.
package org.lzh.framework.updatepluginlib.callback;

import java.io.File;

public interface UpdateDownloadCB {
	void onUpdateStart();

	void onUpdateComplete(File file);

	void onUpdateProgress(long current, long total);

	void onUpdateError(int code, String errorMsg);
}
