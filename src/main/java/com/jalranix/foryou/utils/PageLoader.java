/*
 * Sends one request on a background thread, parses a 200 response as JSON into the given BaseDT
 * subclass and delivers it to a LoaderListener through the shared handler phander. If the APIType
 * needs login and the user is not logged in, run stops before fetching and starts the login flow.
 * A successful login restarts the whole load with startLoad. Cancelling the dialog clears
 * isrunning, and doCallback then rewrites any result as code -6. Results are held back until 800
 * ms after the start. The static checkRespError methods turn the code into a yes/no answer plus an
 * info box.
 */
package com.jalranix.foryou.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.tool.network.HTTPRequest;
import com.tool.network.HTTPResponse;
import com.tool.utils.LogUtil;
import com.tool.utils.SYSTools;
import com.tool.utils.URLFormatUtil;
import com.jalranix.foryou.LoginActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.PostBaseEntity;
import com.jalranix.foryou.data.UserInfo;

import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class PageLoader implements Runnable {

	/**
	 * Handler() without a Looper binds to the thread that initialises this class; results from
	 * this class and from CommonLoader are posted here.
	 */
	public final static Handler phander = new Handler();

	/**
	 * Default header when the url constructor gets null headers.
	 */
	public static Header[] ContentType = new Header[]{
			new BasicHeader("Content-Type", "application/x-www-form-urlencoded")
	};

	public ProgressDialog myDialog;
	public Context father;
	private Header[] headers;
	private String url;
	private PostBaseEntity postEntity;
	private boolean comUrlParams;
	private boolean comHeaderParams;
	private LoaderListener listener;
	private Class<?> respClass;
	private APIType apiType = APIType.None;
	public HashMap<String, String> requestMap;

	private HTTPRequest request;
	private HTTPResponse response;
	private boolean isrunning = false;

	public String cer_asset_url = null;

	private long startTime;

	public PageLoader(Context father, String url, Header[] headers, Class<?> respClass, PostBaseEntity postEntity) {
		init(father, url, headers == null ? ContentType : headers, postEntity, respClass);
	}

	/**
	 * apiType is set after this(...); until then it is None, whose needLogin is false. As a
	 * result, the plain url constructor never triggers the login check.
	 */
	public PageLoader(Context father, APIType apiType, HashMap<String, String> map, Class<?> respClass) {
		this(father, apiType.getApiUrl(), null, respClass, new PostBaseEntity(map));
		this.apiType = apiType;
	}

	/**
	 * No post entity is made, so loadPage builds the request without a body; the map is only kept
	 * in requestMap.
	 */
	public PageLoader(Context father, APIType apiType, Class<?> respClass, HashMap<String, String> requestMap) {
		this(father, apiType.getApiUrl(), null, respClass, null);
		this.apiType = apiType;
		this.requestMap = requestMap;
	}


	private void init(Context father, String url, Header[] headers, PostBaseEntity postEntity, Class<?> responseClass) {
		URLFormatUtil.initUrlSeting(father, R.string.channel_id, R.string.app_id);
		this.father = father;
		this.url = url;
		this.comUrlParams = false;
		this.comHeaderParams = true;
		this.headers = headers;
		this.postEntity = postEntity;
		this.respClass = responseClass;
	}

	public PageLoader setCallBack(LoaderListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Overwrites url with value substituted by String.format. Call it before starting, because
	 * loadPage reads url on the worker thread.
	 */
	public String formatUrlsKey(String value) {
		url = String.format(url, value);
		return url;
	}

	public void startLoad(ProgressDialog myDialog, String cer_asset_url) {
		this.cer_asset_url = cer_asset_url;
		startLoad(myDialog);
	}

	public void startLoad() {
		startLoad(null);
	}

	public void startLoad(ProgressDialog myDialog) {
		this.myDialog = myDialog;
		if (myDialog == null) {
			this.myDialog = new ProgressDialog(father);
		}

		this.myDialog.setTitle(father.getString(R.string.network_load_data));
		this.myDialog.setMessage(father.getString(R.string.network_loading));
		this.myDialog.setIndeterminate(true);
		this.myDialog.setCancelable(true);
		this.myDialog.setCanceledOnTouchOutside(false);
		this.myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				isrunning = false;
				// request is created on the worker thread in loadPage, so a cancel can arrive
				// before it exists.
				if (request != null)
					request.stop();

				free();
			}
		});
		this.myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0,
			                     int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isrunning = false;
					if (request != null)
						request.stop();
					free();
				}
				return true;

			}

		});

		this.myDialog.show();
		startBackgroundLoad();
	}

	public void startBackgroundLoad(String cer_asset_url) {
		this.cer_asset_url = cer_asset_url;
		startBackgroundLoad();
	}

	public void startBackgroundLoad() {
		isrunning = true;
		startTime = System.currentTimeMillis();
		new Thread(this).start();
	}

	@Override
	public void run() {
		response = null;
		BaseDT ret = new BaseDT();
		try {

			// With isrunning false the login check is skipped. When checkLogin returns true, the
			// login flow handles the rest and no callback is sent from here.
			if (isrunning && checkLogin()) {
				return;
			}
			if (isrunning) {
				// 网络未被关闭
				loadPage();
				int statusCode = response.statusCode;
				if (statusCode == 200) {

					LogUtil.json("HTTPResponse", response.content);
					Gson gson = new Gson();
					// respClass must be a BaseDT subclass, or this cast throws and ends in the
					// catch below.
					BaseDT page = (BaseDT) gson.fromJson(response.content, this.respClass);

					callback(phander, 200, page);
					return;
				}
				// A non-200 response reaches the listener with its status code and the raw body as
				// the message.
				callback(phander, statusCode, ret.setRCode(BaseDT.Common_Error).setRMes(response.content));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on any exception, such as unparsable JSON, or when isrunning was already false;
		// in the second case doCallback turns 19999 into -6.
		callback(phander, 19999, new BaseDT().setRCode(BaseDT.Common_Error).setRMes(father.getString(R.string.network_undefined_error)));
	}


	public void free() {
		if (myDialog != null && myDialog.isShowing()) {
			myDialog.dismiss();
			myDialog = null;
		}
		// Clearing isrunning means a result delivered after this is reported as -6.
		isrunning = false;
	}

	private void loadPage() {
		if (postEntity == null) {
			request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, cer_asset_url);
		} else {
			// getPostEntity is read when the request is built, so a load retried after login sees
			// updateLoginStatus.
			request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, postEntity.getPostEntity(), cer_asset_url);
		}
		response = request.fetch();
	}

	private boolean checkLogin() {
		if (apiType.needLogin()) {
			UserInfo userInfo = UserInfo.getUserInfo(father);
			userInfo = userInfo == null ? new UserInfo() : userInfo;
			if (!userInfo.isLogin()) {
				LoginListener loginListener = new LoginListener() {
					@Override
					public void onLoginSuccess() {
						// Dismisses any dialog and refreshes the body's login data. It then starts
						// a new load with its own dialog and thread, which runs checkLogin again.
						free();
						if (postEntity != null) {
							postEntity.updateLoginStatus(father);
						}
						startLoad();
					}

					@Override
					public void onLoginFailed() {
						// 100002 marks a failed login and 100001 a cancelled one. The halted run
						// did not call free, so isrunning is still true and these codes pass
						// through doCallback unchanged unless a cancel cleared it.
						callback(phander, 100002,
								new BaseDT().setRCode(BaseDT.Common_Error).setRMes(father.getString(R.string.rsp_alert_login_failed)));
					}

					@Override
					public void onCancel() {
						callback(phander, 100001,
								new BaseDT().setRCode(BaseDT.Common_Error).setRMes(father.getString(R.string.rsp_alert_login_cancel)));
					}
				};

				// Auto-login is tried first; the login screen opens only when it returns false.
				if (!userInfo.autoLogin(father, loginListener, false)) {
					// 未自动登录
					LoginActivity.startActivity(father, loginListener, false);
				}
				return true;
			}
		}

		return false;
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
	 * A result ready 300 ms after startBackgroundLoad is posted with a 500 ms delay; one ready at
	 * 900 ms is posted at once.
	 */
	private void callback(Handler phander, final int errorType, final BaseDT page) {
		synchronized (phander) {
			long time = System.currentTimeMillis() - startTime;
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					doCallback(errorType, page);
				}
			};

			if (time > 800) {
				phander.post(runnable);
			} else {
				phander.postDelayed(runnable, 800 - time);
			}
		}
	}

	private void doCallback(int errorType, BaseDT page) {
		if (listener != null) {
			// A cancel between posting and delivery replaces the code with -6 and the message with
			// the cancel text.
			if (!isrunning) {
				errorType = -6;
				page.setRCode(BaseDT.Common_Error).setRMes(father.getString(R.string.network_cancel));
			}
			listener.networkCallback(errorType, page);
		}
		free();
	}

	public interface LoginListener {

		void onLoginSuccess();

		void onLoginFailed();

		void onCancel();
	}


	/**
	 * 获取 HTTP 请求状态码所对应的错误提示信息
	 *
	 * @param httpCode    服务器状态码
	 * @param activity    Activity
	 * @param errorMesRes 错误信息
	 * @return 无错误返回真
	 */
	public static boolean checkRespError(int httpCode, BaseDT resp, Context activity, int errorMesRes) {
		// Returns true only when httpCode is 200 and resp.checkStatus also returns true. A null
		// context yields false with no message.
		if (activity == null) {
			return false;
		}

		// 服务器错误被 http 包装,例如 404 502 等
		if (checkHttpCodeError(httpCode, activity)) {
			if (resp != null) {
				return resp.checkStatus(activity, activity.getString(errorMesRes));
			} else {
				// A 200 with no parsed body shows the empty-response box and counts as an error.
				SYSTools.showInfoBox(activity.getString(R.string.network_error_empty), activity);
			}
		} else {
			return false;
		}

		return false;
	}

	public static boolean checkRespError(int httpCode, BaseDT resp, Context activity) {
		return checkRespError(httpCode, resp, activity, R.string.rsp_alert_network_failed);
	}

	/**
	 * Returns true only for 200. 302 shows the redirection text, and -6 and 100001 stay silent.
	 * Every other code, such as 404, 100002 or 19999, shows the link-timeout text.
	 */
	private static boolean checkHttpCodeError(int httpCode, Context activity) {
		int mesRes = -1;
		switch (httpCode) {
			case 200:
				return true;
			case 302:
				mesRes = R.string.network_redirection;
				break;
			case -6:// 主动取消请求
				break;
			case 100001:// 取消登录
				break;
			default:
				mesRes = R.string.network_link_timeout;
				break;
		}
		if (mesRes != -1) {
			SYSTools.showInfoBox(activity.getString(mesRes), activity);
		}
		return false;
	}

}
