// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.UpdateBuilder (not served): one update run with
// the pieces of UpdateConfig: check off the main thread, ask, download into the cache dir, install.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DialogCreator;
import org.lzh.framework.updatepluginlib.creator.InstallCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateBuilder {
	private final UpdateConfig config = UpdateConfig.getConfig();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final UpdateCheckCB checkCB = config.checkCB;
	private final UpdateStrategy strategy = config.strategy;
	private Activity activity;

	public static UpdateBuilder create() {
		return new UpdateBuilder();
	}

	/**
	 * Runs the check worker and the parser off the main thread; on the main thread reports noUpdate (not newer
	 * than the installed version, or ignored and not forced), an error, or hasUpdate and then the update dialog.
	 */
	public void check(final Activity activity) {
		this.activity = activity;
		final UpdateWorker worker = config.checkWorker;
		final UpdateParser parser = config.jsonParser;
		final CheckEntity entity = new CheckEntity(config.url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final Update update = parser.parse(worker.run(entity));
					int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
					final boolean found = update.getVersionCode() > installed && (update.isForced() || !update.isIgnore());
					main.post(new Runnable() {
						@Override
						public void run() {
							checked(update, found);
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							checkCB.onCheckError(-1, String.valueOf(e.getMessage()));
						}
					});
				}
			}
		}).start();
	}

	private void checked(Update update, boolean found) {
		if (!found) {
			checkCB.noUpdate();
			return;
		}
		checkCB.hasUpdate(update);
		if (strategy.isShowUpdateDialog(update)) {
			DialogCreator creator = config.updateDialogCreator;
			creator.setBuilder(this);
			SafeDialogOper.safeShowDialog(creator.create(update, activity));
		} else {
			download(update);
		}
	}

	/** Downloads update's file into the cache dir, telling the download creator's callback, then installs it. */
	public void download(final Update update) {
		final UpdateDownloadCB cb = strategy.isShowDownloadDialog() && config.downloadDialogCreator != null
				? config.downloadDialogCreator.create(update, activity) : null;
		final File file = new File(activity.getCacheDir(), "update_" + update.getVersionCode() + ".apk");
		if (cb != null) {
			cb.onUpdateStart();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(update.getUpdateUrl()).openConnection();
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new IOException("HTTP " + conn.getResponseCode());
					}
					final long total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					long done = 0;
					long lastPercent = -1;
					for (int n; (n = in.read(buf)) != -1; ) {
						out.write(buf, 0, n);
						done += n;
						if (total <= 0 || done * 100 / total != lastPercent) {
							lastPercent = total <= 0 ? -1 : done * 100 / total;
							final long current = done;
							main.post(new Runnable() {
								@Override
								public void run() {
									if (cb != null) {
										cb.onUpdateProgress(current, total);
									}
								}
							});
						}
					}
					out.close();
					in.close();
					conn.disconnect();
					main.post(new Runnable() {
						@Override
						public void run() {
							if (cb != null) {
								cb.onUpdateComplete(file);
							}
							install(update, file.getAbsolutePath());
						}
					});
				} catch (final Exception e) {
					file.delete();
					main.post(new Runnable() {
						@Override
						public void run() {
							if (cb != null) {
								cb.onUpdateError(-1, String.valueOf(e.getMessage()));
							}
						}
					});
				}
			}
		}).start();
	}

	private void install(Update update, String path) {
		InstallCreator creator = config.installDialogCreator;
		creator.setBuilder(this);
		if (strategy.isAutoInstall()) {
			creator.sendToInstall(path);
		} else {
			SafeDialogOper.safeShowDialog(creator.create(update, path, activity));
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public void userCancel() {
		checkCB.onUserCancel();
	}
}
