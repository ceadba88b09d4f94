package com.tool.network;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

/**
 * One blocking request built by NetworkManager: POST when a body is given, else GET.
 */
public class HTTPRequest {
	/** statusCode of a request stopped by stop(). */
	private static final int Code_Stopped = -6;
	/** statusCode when the server could not be reached or did not answer. */
	private static final int Code_No_Answer = -1;

	private Context context;
	private String url;
	private Header[] headers;
	private boolean comUrlParams;
	private boolean comHeaderParams;
	private HttpEntity postEntity;
	private String cerAssetUrl;
	private volatile HttpUriRequest method;
	private volatile boolean stopped;

	public HTTPRequest(Context context, String url, Header[] headers, boolean comUrlParams, boolean comHeaderParams, String cerAssetUrl) {
		this(context, url, headers, comUrlParams, comHeaderParams, null, cerAssetUrl);
	}

	public HTTPRequest(Context context, String url, Header[] headers, boolean comUrlParams, boolean comHeaderParams, HttpEntity postEntity, String cerAssetUrl) {
		this.context = context;
		this.url = url;
		this.headers = headers;
		this.comUrlParams = comUrlParams;
		this.comHeaderParams = comHeaderParams;
		this.postEntity = postEntity;
		this.cerAssetUrl = cerAssetUrl;
	}

	/**
	 * Never returns null: a transport failure gives Code_No_Answer, a stop Code_Stopped, each with
	 * the reason as content.
	 */
	public HTTPResponse fetch() {
		HTTPResponse resp = new HTTPResponse();
		HttpClient client = null;
		try {
			NetworkManager nm = NetworkManager.getInstance(context);
			client = cerAssetUrl == null ? nm.newHttpClient() : nm.newHttpsClient(context, cerAssetUrl);
			method = postEntity == null ? nm.newHttpGet(url, headers, comUrlParams, comHeaderParams)
					: nm.newHttpPost(url, postEntity, headers, comUrlParams, comHeaderParams);
			if (stopped) {
				method.abort();
			}
			HttpResponse r = client.execute(method);
			nm.saveSession(r);
			resp.statusCode = r.getStatusLine().getStatusCode();
			resp.content = r.getEntity() == null ? "" : EntityUtils.toString(r.getEntity(), "UTF-8");
		} catch (Exception e) {
			resp.statusCode = stopped ? Code_Stopped : Code_No_Answer;
			resp.content = String.valueOf(e.getMessage());
		} finally {
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return resp;
	}

	/**
	 * May be called from any thread; makes a running fetch return.
	 */
	public void stop() {
		stopped = true;
		HttpUriRequest m = method;
		if (m != null) {
			m.abort();
		}
	}
}
