/*
 * Runs one HTTPRequest on a new worker thread and hands its status code and body to a
 * PageLoadListener on the static handler's thread. startLoad shows a cancellable progress dialog
 * before starting, and startBackgroundLoad starts without one. Both build the request from the
 * fields at that moment, so cer_asset_url and postEntity must be set first. The volatile isrunning
 * flag is shared between the dialog's cancel handlers and the worker, and a cancel during the
 * fetch turns the result into ERROR_STOP_LOAD with a cancel message. checkLogin and doLogin are
 * hooks that return false here, and doLogin can suppress the listener call.
 */
package com.tool.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

import com.tool.utils.R;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class PageLoadThread implements Runnable {
    /**
     * Written by the UI thread on cancel and read by the worker thread, hence volatile.
     */
    private volatile boolean isrunning = false;
    /**
     * Created when the class loads, so it binds to that thread's Looper; the class must first be
     * used on a thread that has one, normally the main thread, or class loading fails.
     */
    public static final Handler phander = new Handler(); //网络线程请求下载分类数据handler
    /**
     * Passed to the listener in place of an HTTP status code when the user cancels.
     */
    public static final int ERROR_STOP_LOAD = 10001; //主线手动暂停了网络
    public Context father;
    private String url;
    private PageLoadListener listener;
    private boolean comUrlParams;
    private boolean comHeaderParams;
    private Header[] headers;
    public String cer_asset_url = null;
    private HTTPRequest request;
    public HttpEntity postEntity;
    public ProgressDialog myDialog; //进展框

    public PageLoadThread(Context father, String url, PageLoadListener listener, Header[] headers, boolean comUrlParams, boolean comHeaderParams, HttpEntity postEntity) {
        this.father = father;
        this.url = url;
        this.listener = listener;
        this.comUrlParams = comUrlParams;
        this.comHeaderParams = comHeaderParams;
        this.headers = headers;
        this.postEntity = postEntity;
    }

    public PageLoadThread(Context father, String url, PageLoadListener listener) {
        // Defaults: no extra headers, comUrlParams true, comHeaderParams false and no body.
        this(father, url, listener, null, true, false, null);
    }

    /**
     * 构造函数 - 参数完整
     *
     * @param father         Activity上下文
     * @param url            地址
     * @param listener       监听器
     * @param headers        HTTP請求 Header 参数
     * @param comUrlParams   请求资源地址是否包含参数
     * @param comHeaderParam 请求头是否仅使用自定义参数
     */
    public PageLoadThread(Context father, String url, PageLoadListener listener, Header[] headers, boolean comUrlParams, boolean comHeaderParam) {
        this(father, url, listener, headers, comUrlParams, comHeaderParam, null);
    }

    public void startLoad(ProgressDialog dia, String cer_asset_url) {
        this.cer_asset_url = cer_asset_url;
        startLoad(dia);
    }

    public void startLoad() {
        startLoad(null);
    }

    /**
     * A dialog passed in is reused, but its title, message and listeners are overwritten.
     */
    public void startLoad(ProgressDialog dia) {
        if (dia == null) {
            myDialog = new ProgressDialog(father);
        } else {
            myDialog = dia;
        }
        myDialog.setTitle(father.getString(R.string.network_load_data));
        myDialog.setMessage(father.getString(R.string.network_loading));
        myDialog.setIndeterminate(true);
        myDialog.setCancelable(true);
        myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                isrunning = false;
                request.stop();
                free();
            }
        });
        myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only BACK cancels, but returning true consumes every key, so other keys do
                // nothing while the dialog is open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isrunning = false;
                    request.stop();
                    free();
                }
                return true;
            }
        });
        isrunning = true;
        myDialog.show();//显示进展条
        // A non-null postEntity selects the HTTPRequest constructor that takes a body.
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

    public void startBackgroundLoad() {
        isrunning = true;
        if (postEntity == null) {
            request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, cer_asset_url);
        } else {
            request = new HTTPRequest(father, url, headers, comUrlParams, comHeaderParams, postEntity, cer_asset_url);
        }
        new Thread(this).start();
    }

    public void run() {
        // Checked before the fetch, so a cancel before the thread starts produces no callback. It
        // is checked again after the fetch, so a cancel during the fetch reports ERROR_STOP_LOAD
        // instead of the result.
        if (isrunning) {
            HTTPResponse res = request.fetch();
            if (isrunning) {
                int errorcode = res.statusCode;
                // The return value is ignored; a subclass can use this hook only for its side
                // effects.
                checkLogin(res);
                callback(phander, errorcode, res.content);
            } else {
                callback(phander, ERROR_STOP_LOAD, father.getString(R.string.network_cancel));
            }
        }
    }

    public void free() {
        // myDialog is cleared only while it is showing; later calls find it null and do nothing.
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
            myDialog = null;
        }
    }

    /**
     * 更新进展条消息
     *
     * @param m 消息
     */
    public void onUpdateDiaMes(String m) {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.setMessage(m);
        }
    }

    public boolean checkLogin(HTTPResponse res) {
        return false;
    }

    public boolean doLogin(int errorcode) {
        return false;
    }

    private void callback(Handler hander, final int errorcode, final String page) {
        synchronized (hander) {
            // The Runnable runs doCallback on the handler's thread, so the listener can update the
            // UI there.
            hander.post(new Runnable() {
                @Override
                public void run() {
                    doCallback(errorcode, page);
                }
            });
        }
    }

    /**
     * 执行回调方法
     *
     * @param errorcode 错误代码
     * @param page      页面内容
     */
    private void doCallback(int errorcode, String page) {
        // When doLogin returns true the listener is skipped; the dialog is dismissed in both
        // cases.
        if (!doLogin(errorcode)) {
            if (listener != null) {
                listener.networkcallback(errorcode, page);
            }
        }
        free();
    }

    public static interface PageLoadListener {
        /**
         * 网络加载回调
         *
         * @param errorcode 错误代码
         * @param page      页面内容
         */
        void networkcallback(final int errorcode, final String page);
    }
}
