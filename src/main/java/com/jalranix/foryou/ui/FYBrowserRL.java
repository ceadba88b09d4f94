/*
 * Hosts a full-size WebView inside a RelativeLayout, loads a start URL, and draws a thin bar along
 * the top whose width follows load progress. initDouboBrowser must run first, because it creates
 * the WebView and the progress bar that the other methods call into. Every navigation goes through
 * the shared webViewClient: sms and payment schemes are handed to other apps by Intent, and
 * everything else is reloaded through loadWebViewUrl. The chrome client stacks popup windows as
 * extra child WebViews and answers alerts, confirms and file pickers. Pages reach the app through
 * the "njfy" script object, the app answers through nativeCallback, and doBack tears down every
 * child and notifies the BrowserBackListener.
 */
package com.jalranix.foryou.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.tool.utils.LogUtil;
import com.tool.utils.SYSTools;
import com.tool.utils.StrFormatUtil;
import com.tool.utils.URLFormatUtil;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.jalranix.foryou.PicSelectActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.dia.CommonDiaDialog;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Browser layout wrapping a WebView with a thin progress bar on top.
 */
public class FYBrowserRL extends RelativeLayout {

    /**
     * JSON keys shared by the onSubWindowClose payload and the externalBrowser request.
     */
    private static final String CloseWebUrl = "closeWebUrl";
    private static final String Time = "time";
    private static final String Singnature = "signature";
    private static final String ExternalUrl = "externalUrl";
    private BrowserBackListener browserBackListener;
    /**
     * Hosts whose SSL errors proceed without a prompt. The field is static, so it is shared by
     * every instance for the life of the process, and a host is added only when the user chooses
     * to continue on it.
     */
    private static ArrayList<String> whiteSites;
    private String visitUrl = "http://m.baidu.com";
    private WebView mWebView;
    private BrowserJSListener browerJSListener;
    private MOLProgressBar mProgressBar;
    /**
     * Stays false until enableGoBack is called, so back presses reach the parent by default.
     */
    private boolean enableGoBack = false;

    public FYBrowserRL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FYBrowserRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty URL skips all setup and reports back at once with a null origin. The
     * progress bar is created after the WebView so that it is added later and draws above it, and
     * it must exist before loadWebViewUrl, which calls show on it.
     */
    public void initDouboBrowser(String visitUrl) {
        this.visitUrl = visitUrl;
        // Dark grey at 0x88 alpha, so whatever lies behind shows through until the page paints.
        setBackgroundColor(0x88222222);
        if (TextUtils.isEmpty(this.visitUrl)) {
            doBack(null);
            return;
        }
        if (mWebView == null) {
            initWebView();
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mWebView, lp);
        if (mProgressBar == null) {
            mProgressBar = new MOLProgressBar();
        }
        loadWebViewUrl(mWebView, this.visitUrl);
    }

    /**
     * Needs a prior initDouboBrowser, since it uses both mWebView and mProgressBar.
     */
    public void reloadUrl(String url) {
        this.visitUrl = url;
        loadWebViewUrl(mWebView, this.visitUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        printf("==== initWebView()  mWebView = " + mWebView);
        mWebView = new WebView(getContext());
        mWebView.clearHistory();
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);// 设置支持javascript脚本
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportMultipleWindows(true);
        // Applies only to pages that declare no charset of their own.
        ws.setDefaultTextEncodingName("gb2312");
        ws.setDatabaseEnabled(true);
        ws.setAllowFileAccess(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21)
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        // Downloads are not stored by the WebView; the URL is handed to whichever app handles
        // ACTION_VIEW for it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        });
        // Page scripts see JSNJFY as window.njfy; on API 17 and later, only its
        // @JavascriptInterface methods are callable.
        mWebView.addJavascriptInterface(new JSNJFY(), "njfy");
    }

    public void enableGoBack() {
        enableGoBack = true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When enabled and the page has history, both the DOWN and UP back events are consumed so
        // the host never sees them, but only UP navigates, so one press goes back one page. With
        // no history, the event passes to super and the host can close.
        if (enableGoBack) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                boolean canGoBack = mWebView.canGoBack();
                if (canGoBack && event.getAction() == KeyEvent.ACTION_UP) {
                    goBack();
                }
                if (canGoBack) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The URL must be non-null because contains is called on it. URLs containing this host string
     * also get a Referer header. wv can be a popup WebView when called from
     * shouldOverrideUrlLoading, but the single shared progress bar is reset either way.
     */
    public void loadWebViewUrl(WebView wv, String url) {
        if (url.contains("app.health-portal.example")) {
            Map<String, String> head = new HashMap<>();
            head.put("Referer", "http://app.health-portal.example");
            printf("loadWebViewUrl url[" + url + "]");
            printf("loadWebViewUrl url[" + head.toString() + "]");
            wv.loadUrl(url, head);
        } else {
            printf("loadWebViewUrl url[" + url + "]");
            wv.loadUrl(url);
        }
        Log.e("loadWebViewUrl", url);
        mProgressBar.show();
    }

    public void goBack() {
        if (mWebView.canGoBack()) {
            try {
                mWebView.goBack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void goForward() {
        if (mWebView.canGoForward()) {
            try {
                mWebView.goForward();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for confirmation and, on OK, closes the browser with the origin "uc".
     */
    public void showExitBrowserDia() {
        new CommonDiaDialog(getContext(), true).setDiaTit("提示").setDiaCon("您确定要关闭当前页面吗?").setCancelLab("取消").setOkLab("确定").setOkListener(new DialogButtonListener() {
            @Override
            public boolean onClickListener(BaseDialog dialog, View view) {
                doBack("uc");
                return false;
            }
        }).show();
    }

    public void doBack(String from) {
        printf("doBack=" + from);
        // Removal is posted so that it runs after the current key or dialog callback returns,
        // while the listener below is told synchronously, before the views go. Children are taken
        // from index 0 until none remain, which covers the progress bar and any popups; each
        // WebView is stopped and destroyed.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    while (getChildCount() > 0) {
                        View child = getChildAt(0);
                        removeView(child);
                        if (child instanceof WebView) {
                            printf("((WebView) child).destroy()=" + child);
                            ((WebView) child).stopLoading();
                            ((WebView) child).destroy();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (browserBackListener != null) {
            browserBackListener.onBrowserBack(from);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setBrowserBackListener(BrowserBackListener l) {
        browserBackListener = l;
    }

    public void nativeCallback(String msg) {
        // JSONObject.quote turns msg into one JS string literal; for example, a"b becomes "a\"b",
        // so quotes in msg cannot break the call.
        mWebView.loadUrl("javascript:nativeCallBack(" + JSONObject.quote(msg) + ")");
    }

    public void setBrowserJSListener(BrowserJSListener l) {
        browerJSListener = l;
    }

    private void printf(String msg) {
        LogUtil.e(getClass(), msg);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            printf("==== onCreateWindow " + view);
            WebView newWebView = new WebView(view.getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(newWebView, lp);
            WebSettings ws = newWebView.getSettings();
            ws.setJavaScriptEnabled(true);// 设置支持javascript脚本
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setSupportMultipleWindows(true);
            newWebView.setWebViewClient(webViewClient);
            newWebView.setWebChromeClient(this);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            printf("==== onCloseWindow " + window);
            if (null != window) {
                window.setVisibility(View.GONE);
                removeView(window);
                String url = window.getUrl();
                String time = StrFormatUtil.yyyy_MM_dd(System.currentTimeMillis());
                Map<String, String> data = new HashMap<String, String>();
                data.put(CloseWebUrl, url);
                data.put(Time, time);
                String json = "";
                JSONObject obj = new JSONObject();
                try {
                    obj.put(CloseWebUrl, url);
                    obj.put(Time, time);
                    obj.put(Singnature, "no signature");
                    json = obj.toString();
                } catch (Exception e) {
                }
                mWebView.loadUrl("javascript:onSubWindowClose(" + JSONObject.quote(json) + ")");
                window.destroy();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress arrives as 0 to 100; updatePer ignores 0, so the bar keeps its starting
            // width.
            mProgressBar.updatePer(newProgress);
            printf("onProgressChanged =" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            PicSelectActivity.selectPic(getContext(), PicSelectActivity.PicType.BigPic, new PicSelectActivity.PicSelectListener() {
                @Override
                public void onSelect(Bitmap bitmapBmp) {
                    try {
                        String path = SYSTools.saveBitmapJPG(getContext(), bitmapBmp, "upload" + System.currentTimeMillis() + ".jpg");
                        File file = new File(path);
                        Uri[] uriS = new Uri[1];
                        uriS[0] = Uri.fromFile(file);
                        filePathCallback.onReceiveValue(uriS);
                    } catch (Exception e) {
                        SYSTools.showInfoBox("选择图片出错！" + e.toString(), getContext());
                        filePathCallback.onReceiveValue(null);
                    }
                }

                @Override
                public void onCancel() {
                    filePathCallback.onReceiveValue(null);
                }
            });
            return true;
        }

        // This is not part of the public WebChromeClient API, so it has no @Override; WebView
        // versions before Lollipop call a method with this signature by name.
        public void openFileChooser(final ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            PicSelectActivity.selectPic(getContext(), PicSelectActivity.PicType.BigPic, new PicSelectActivity.PicSelectListener() {
                @Override
                public void onSelect(Bitmap bitmap) {
                    try {
                        String path = SYSTools.saveBitmapJPG(getContext(), bitmap, "upload" + System.currentTimeMillis() + ".jpg");
                        File f = new File(path);
                        uploadMsg.onReceiveValue(Uri.fromFile(f));
                    } catch (Exception e) {
                        SYSTools.showInfoBox("选择图片出错！" + e.toString(), getContext());
                    }
                }

                @Override
                public void onCancel() {
                    uploadMsg.onReceiveValue(null);
                }
            });

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new CommonDiaDialog(getContext(), false).setDiaTit("提示").setDiaCon(message).setCancelLab("").setOkLab("确定").show();
            // The alert is confirmed at once, so the script resumes without waiting for the dialog
            // to close.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // The script stays blocked until a button is pressed: OK makes confirm() return true,
            // and cancel makes it return false.
            new CommonDiaDialog(getContext(), false).setDiaTit("提示").setDiaCon(message).setCancelLab("取消").setOkLab("确定").setOkListener(new DialogButtonListener() {
                @Override
                public boolean onClickListener(BaseDialog dialog, View buttonView) {
                    result.confirm();
                    return false;
                }
            }).setCancelListener(new DialogButtonListener() {
                @Override
                public boolean onClickListener(BaseDialog dialog, View buttonView) {
                    result.cancel();
                    return false;
                }
            }).show();
            return true;
        }
    };

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            printf("OverrideUrlLoading: " + url);
            // =============== comm tool
            if (url != null && url.startsWith("sms")) {
                if (url.startsWith("sms:") || url.startsWith("sms://") // sms:<string>
                        || url.startsWith("smsto:") || url.startsWith("smsto://") // smsto:<string>
                        ) {
                    try {
                        int query = url.indexOf('?');
                        String number = url.substring(url.indexOf(":") + 1, query < 0 ? url.length() : query);
                        number = number.replace("//", "");
                        Map<String, String> map = URLFormatUtil.getUrlParameters(url);
                        Uri uri = Uri.parse("smsto:" + number);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        String body = map.get("body");
                        if (body != null) {
                            String decode = URLDecoder.decode(body);
                            intent.putExtra("sms_body", decode);
                        }
                        getContext().startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // On any failure, control falls through and the URL is loaded as a normal
                        // page.
                        e.printStackTrace();
                    }
                }
            }
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                // If no app handles the scheme, startActivity throws, and the dialog offers an
                // install page instead. Both paths return true, so the WebView never tries to load
                // the scheme itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    new AlertDialog.Builder(getContext()).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                        }
                    }).setNegativeButton("取消", null).show();
                }
                return true;
            }
            loadWebViewUrl(webView, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            printf("onPageFinished: " + url);
            mProgressBar.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The bar is also dismissed on error, so it does not stay on screen after a failed
            // load.
            mProgressBar.dismiss();
            printf("on receive error=" + errorCode + "==" + description + "===" + failingUrl);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            printf("doUpdateVisitedHistory url[" + url + "] reload[" + isReload + "]");
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final String urlStr = error.getUrl();
            printf("onReceivedSslError ==" + urlStr);
            try {
                if (!TextUtils.isEmpty(urlStr)) {
                    URL url = null;
                    // hosts whose certificate errors are accepted without asking
                    if (null == whiteSites) {
                        whiteSites = new ArrayList<String>();
                    }
                    url = new URL(urlStr);
                    if (whiteSites.contains(url.getHost())) {
                        printf("onReceivedSslError ==  allow proceed " + url.getHost());
                        handler.proceed();
                    } else {
                        final URL finalUrl = url;
                        new AlertDialog.Builder(getContext()).setTitle("证书存在风险").setMessage("您访问的网站,证书非官方签名,存在风险,还要继续访问吗?").setPositiveButton("继续访问", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!whiteSites.contains(finalUrl.getHost())) {
                                    whiteSites.add(finalUrl.getHost());
                                }
                                handler.proceed();
                            }
                        }).setNegativeButton("取消访问", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // cancel() fires the OnCancelListener below, so both this button
                                // and a back-key dismissal end in handler.cancel.
                                dialog.cancel();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                handler.cancel();
                            }
                        }).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    // ========================== back event ================================

    public interface BrowserBackListener {
        /**
         * from is null when initDouboBrowser got no URL and "uc" from the exit dialog; otherwise
         * it is whatever the caller of doBack passes.
         */
        void onBrowserBack(String from);
    }

    public interface BrowserJSListener {
        void doLogin();

        void nativeCalled(String json);
    }

    /**
     * An inner class, so it uses the outer layout's resources, context and addView. The bar starts
     * as a square whose side is the base_space0 dimension, pinned to the top-left corner.
     */
    public class MOLProgressBar {
        private View progressbar;
        private RelativeLayout.LayoutParams rlp;
        private int per;
        /**
         * The 2 is replaced by the dimension resource in the constructor.
         */
        private int height = 2;

        public MOLProgressBar() {
            height = (int) getResources().getDimension(R.dimen.base_space0);
            rlp = new RelativeLayout.LayoutParams(height, height);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            progressbar = new View(getContext());
            progressbar.setBackgroundColor(0x660000FF);
            addView(progressbar, rlp);
        }

        /**
         * The width is the layout width times per over 100, multiplied first to keep integer
         * precision; for example, 1080 px at 45 gives 486 px. A value of 0 or less changes
         * nothing.
         */
        public void updatePer(int per) {
            if (per > 0) {
                this.per = per;
                int width = FYBrowserRL.this.getWidth();
                rlp.width = width * per / 100;
                if (progressbar.getVisibility() != View.VISIBLE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setLayoutParams(rlp);
            }
        }

        /**
         * Resets the bar to a small square and sets per to 10, which stops a pending dismiss from
         * hiding it.
         */
        public void show() {
            per = 10;
            rlp.width = height;
            progressbar.setLayoutParams(rlp);
            progressbar.setVisibility(View.VISIBLE);
        }

        /**
         * The bar hides 400 ms later only if per is still 100. A show() or any progress below 100
         * in between changes per, so a new load started within the delay keeps the bar visible.
         */
        public void dismiss() {
            per = 100;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (per == 100) {
                        progressbar.setVisibility(View.INVISIBLE);
                    }
                }
            }, 400);
        }

    }

    // ========================== js to android ============================
    public class JSNJFY {

        /**
         * Script calls arrive on a WebView background thread, not the UI thread, and the listener
         * is invoked on that same thread.
         */
        @JavascriptInterface
        public void login() {
            if (browerJSListener != null) {
                browerJSListener.doLogin();
            } else {
                SYSTools.showInfoBox("BrowserJSListener is null", getContext());
            }
        }

        @JavascriptInterface
        public void nativeCalled(String json) {
            if (browerJSListener != null) {
                browerJSListener.nativeCalled(json);
            } else {
                SYSTools.showInfoBox("BrowserJSListener is null", getContext());
            }
        }

        @JavascriptInterface
        public void externalBrowser(String json) {
            try {
                Uri uri;
                Map<String, String> data = new HashMap<String, String>();
                JSONObject obj = new JSONObject(json);
                if (obj.has(ExternalUrl)) {
                    data.put(ExternalUrl, obj.getString(ExternalUrl));
                    if (obj.has(Time)) {
                        data.put(Time, obj.getString(Time));
                    }
                    if (obj.has(Singnature)) {
                        obj.getString(Singnature);
                    }
                    uri = Uri.parse(data.get(ExternalUrl));
                    Intent intent = new Intent();
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    PackageManager pm = getContext().getPackageManager();
                    if (pm.resolveActivity(intent, 0) == null) {
                        intent = new Intent();
                        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                        if (pm.resolveActivity(intent, 0) == null) {
                            intent = new Intent();
                        }
                    }
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    getContext().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
