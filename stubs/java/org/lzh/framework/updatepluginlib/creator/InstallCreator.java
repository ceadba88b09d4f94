// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.creator.InstallCreator (not served): the "install
// now?" dialog and the install itself (the system installer, ACTION_VIEW on the file).
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

public abstract class InstallCreator {
	private UpdateBuilder builder;

	public void setBuilder(UpdateBuilder builder) {
		this.builder = builder;
	}

	public abstract Dialog create(Update update, String path, Activity activity);

	public void sendToInstall(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.getActivity().startActivity(intent);
	}

	public void sendUserCancel() {
		builder.userCancel();
	}
}
