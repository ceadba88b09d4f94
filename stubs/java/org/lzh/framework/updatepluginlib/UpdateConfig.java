// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.UpdateConfig (not served): the global set of
// pieces an update run uses.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.creator.DialogCreator;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.creator.InstallCreator;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

public class UpdateConfig {
	private static final UpdateConfig config = new UpdateConfig();

	String url;
	UpdateParser jsonParser;
	UpdateCheckCB checkCB;
	DialogCreator updateDialogCreator;
	InstallCreator installDialogCreator;
	DownloadCreator downloadDialogCreator;
	UpdateStrategy strategy;
	UpdateWorker checkWorker;

	public static UpdateConfig getConfig() {
		return config;
	}

	public UpdateConfig url(String url) {
		this.url = url;
		return this;
	}

	public UpdateConfig jsonParser(UpdateParser jsonParser) {
		this.jsonParser = jsonParser;
		return this;
	}

	public UpdateConfig checkCB(UpdateCheckCB checkCB) {
		this.checkCB = checkCB;
		return this;
	}

	public UpdateConfig updateDialogCreator(DialogCreator creator) {
		this.updateDialogCreator = creator;
		return this;
	}

	public UpdateConfig installDialogCreator(InstallCreator creator) {
		this.installDialogCreator = creator;
		return this;
	}

	public UpdateConfig downloadDialogCreator(DownloadCreator creator) {
		this.downloadDialogCreator = creator;
		return this;
	}

	public UpdateConfig strategy(UpdateStrategy strategy) {
		this.strategy = strategy;
		return this;
	}

	public UpdateConfig checkWorker(UpdateWorker checkWorker) {
		this.checkWorker = checkWorker;
		return this;
	}
}
