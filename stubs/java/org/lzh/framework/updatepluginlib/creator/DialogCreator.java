// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.creator.DialogCreator (not served): the "new
// version" dialog; its buttons answer through sendDownloadRequest / sendUserCancel.
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class DialogCreator {
	private UpdateBuilder builder;

	public void setBuilder(UpdateBuilder builder) {
		this.builder = builder;
	}

	public abstract Dialog create(Update update, Activity context);

	/** The person agreed: download and install the update. */
	public void sendDownloadRequest(Update update, Activity activity) {
		builder.download(update);
	}

	public void sendUserCancel() {
		builder.userCancel();
	}
}
