/*
 * Runs one HTTP request on a new thread and hands the status code and raw response text to a
 * CommonLoadListener through PageLoader.phander. startLoad shows a cancelable progress dialog,
 * while startBackgroundLoad shows none. Both build the HTTPRequest before starting the thread, so
 * cer_asset_url and postEntity must be set first. The dialog listeners and run share isrunning:
 * cancelling clears it and stops the request, and run then reports ERROR_STOP_LOAD instead of the
 * response.
 */
package com.jalranix.foryou.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

import com.tool.network.HTTPRequest;
import com.tool.network.HTTPResponse;
import com.tool.utils.URLFormatUtil;
import com.jalranix.foryou.R;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class CommonLoader implements Runnable {
	public ProgressDialog myDialog;
	public Context father;
	private String url;
	private CommonLoadListener listener;
	private boolean comUrlParams;
	private boolean comHeaderParams;
	private HTTPRequest request;
	private Header[] headers;
	public HttpEntity postEntity;
	/**
	 * volatile because the dialog listeners write it on the UI thread while run reads it on the
	 * worker thread.
	 */
	private volatile boolean isrunning = false;

	/**
	 * Passed to the listener when a cancel happened during the fetch, kept apart from HTTP status
	 * codes.
	 */
	public final static int ERROR_STOP_LOAD = 10001;//加载过程主动终止

	public String cer_asset_url = null;

	public CommonLoader(Context father,String url, CommonLoadListener listener,
						Header[] headers, boolean comUrlParams, boolean comHeaderParams, HttpEntity postEntity) {
		URLFormatUtil.initUrlSeting(father, R.string.channel_id, R.string.app_id);

		this.father = father;
		this.url = url;
		this.listener = listener;
		this.comUrlParams = comUrlParams;
		this.comHeaderParams = comHeaderParams;
		this.headers = headers;
		this.postEntity = postEntity;
	}

	public CommonLoader(Context father,String url, CommonLoadListener listener) {
		this(father, url, listener, null, false, false, null);
	}

	public CommonLoader(Context father,String url, CommonLoadListener listener,
						Header[] headers, boolean comUrlParams, boolean comHeaderParams) {
		this(father, url, listener, headers, comUrlParams, comHeaderParams, null);
	}

	public void startLoad(ProgressDialog myDialog, String cer_asset_url) {
		this.cer_asset_url = cer_asset_url;
		startLoad(myDialog);
	}

	public void startLoad() {
		startLoad(null);
	}

	/**
	 * A null dialog gets a fresh ProgressDialog; a dialog passed in has its title, message and
	 * listeners overwritten.
	 */
	public void startLoad(ProgressDialog myDialog) {
		this.myDialog = myDialog;
		if (myDialog == null) {
			this.myDialog = new ProgressDialog(father);
		}


		this.myDialog.setTitle(father.getString(R.string.network_load_data));
		this.myDialog.setMessage(father.getString(R.string.network_loading));
		this.myDialog.setIndeterminate(true);
		this.myDialog.setCancelable(true);

		this.myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				isrunning = false;
				request.stop();
				free();
			}
		});
		// Returns true for every key, so all key events are consumed while the dialog shows; only
		// back also stops the load.
		this.myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isrunning = false;
					request.stop();
					free();
				}
				return true;

			}

		});

		isrunning = true;

		this.myDialog.show();

		if (postEntity == null) {
			request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, cer_asset_url);
		} else {
			request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, postEntity, cer_asset_url);
		}
		new Thread(this).start();
	}

	public void startBackgroundLoad(String cer_asset_url) {
		this.cer_asset_url = cer_asset_url;
		startBackgroundLoad();
	}

	/**
	 * No dialog is created here, so free only dismisses one left from an earlier startLoad.
	 */
	public void startBackgroundLoad() {
		isrunning = true;

		if (postEntity == null) {
			request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, cer_asset_url);
		} else {
			request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, postEntity, cer_asset_url);
		}
		new Thread(this).start();
	}

	@Override
	public void run() {
		HTTPResponse response;
		// If a cancel came before the thread got here, nothing is fetched and the listener is
		// never called.
		if (isrunning) {
			response = request.fetch();
			// Checked again because the fetch blocks; a cancel during it is reported as
			// ERROR_STOP_LOAD with the cancel text.
			if (isrunning) {
				// 网络未被关闭
				int statusCode = response.statusCode;
				callback(PageLoader.phander, statusCode, response.content);
			} else {
				// 网络被关闭
				callback(PageLoader.phander, ERROR_STOP_LOAD, father.getString(R.string.network_cancel));
			}
		}
	}

	public void free() {
		if (myDialog != null && myDialog.isShowing()) {
			myDialog.dismiss();
			// myDialog is cleared only when it was showing.
			myDialog = null;
		}
	}

	/**
	 * 更新MyDialog显示信息
	 */
	public void onUpdateDiaMes(String str) {
		if (myDialog != null && myDialog.isShowing()) {
			myDialog.setMessage(str);
		}
	}

	/**
	 * Posting through the shared handler makes doCallback, and with it the listener and the dialog
	 * dismissal, run on the handler's thread.
	 */
	private void callback(Handler phander, final int errorType, final String page) {
		synchronized (phander) {
			phander.post(new Runnable() {
				@Override
				public void run() {
					doCallback(errorType, page);
				}
			});
		}
	}

	private void doCallback(int errorType, String page) {
		if (listener != null) {
			listener.networkCallback(errorType, page);
		}
		free();
	}

	public interface CommonLoadListener {
		public void networkCallback(int errorCode, String page);
	}
}
