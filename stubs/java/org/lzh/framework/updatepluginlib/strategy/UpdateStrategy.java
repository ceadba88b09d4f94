// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.strategy.UpdateStrategy (not served): which steps
// of an update run ask the person.
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
	boolean isShowUpdateDialog(Update update);

	boolean isShowDownloadDialog();

	boolean isAutoInstall();
}
