/*
 * Builds HTTP connections and Apache HttpClient instances that follow the current mobile access
 * type, and builds request objects that carry a stored session cookie. A single shared instance
 * caches the access type that NetworkState detects at construction, and refreshNetWorkState
 * updates that type and rebuilds BASE_URL whenever the receiver reports a change. For CTWAP and
 * WAP, getConnection and newHttpClient route through a carrier proxy host; otherwise they connect
 * directly. The three HTTPS builders differ in how certificates and host names are checked.
 * Request builders pass through addHeader for headers and the JSESSIONID cookie, and saveSession
 * stores the id read back from a response.
 */
package com.tool.network;

import android.content.Context;

import com.tool.utils.LogUtil;
import com.tool.utils.URLFormatUtil;
import com.tool.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 网络状态管理器
 */
public final class NetworkManager {
    /**
     * Public and mutable: refreshNetWorkState replaces it with a URL built from the address
     * NetworkState last detected, so readers should not keep a copy across network changes.
     */
    public static   String BASE_URL        = "http://192.168.1.1";                     //外网域名
    public static   String USER_AGENT_STR  = "android-client/SDK";                     //User-Agent
    /**
     * Shared default header array for POST bodies; it is public and static, so any change to its
     * elements is seen by every caller.
     */
    public static   Header[] ContentType   = {new BasicHeader("Content-Type", "text/html")};   //默认Post的ContentType
    public          NetworkState mNetworkState;             //网络状态监听器,NET,CTWAP,WIFI,WAP
    /**
     * Set lazily by getInstance and dropped by clean; the static refresh method touches it only
     * when it exists.
     */
    private static  NetworkManager instance;                //当前实例
    /**
     * Cached result of NetworkState.getApnType, read by getConnection and newHttpClient to choose
     * a route; it changes only at construction and in refreshNetWorkState.
     */
    private         NetworkState.Type apnType;            //WIFI,NET,WAP,CTWAP
    protected       Context mContext;                       //Activity上下文
    /**
     * Sentinel value, not an asset path: when newHttpsClient receives exactly this string, it
     * returns the strict host-name client instead of loading a certificate.
     */
    public          static final String  DefaultHostVerifier = "dHostVerfifer" ; //模式,使用严格的主机名验证


    private static void debug(String str) {
        LogUtil.w("NetworkManager", str);
    }

    /**
     * 每次NetworkReceiver接受到网络状态监听器改变消息都要调用改方法
     */
    public static void refreshNetWorkState(Context context) {
        if (instance != null) {
            // getApnType also rewrites NetworkState.IP_ADDREASS, so this call must come before
            // BASE_URL is rebuilt from that field.
            instance.apnType = instance.mNetworkState.getApnType();
        }
        // Runs even when no instance exists, in which case the address left by the last detection
        // is reused.
        BASE_URL = "http://" + NetworkState.IP_ADDREASS;//根据网络状态更新域名
    }


    public static NetworkManager getInstance(Context c) {
        // The first caller's Context is kept for the life of the instance; a later call with a
        // different Context gets the existing object until clean is called.
        if (instance == null) {
            instance = new NetworkManager(c);
        }
        return instance;
    }

    /**
     * After this, the next getInstance builds a new manager, which detects the access type again.
     */
    public static void clean() {
        instance = null;
    }

    private NetworkManager(Context c) {
        mContext = c;
        mNetworkState = new NetworkState(mContext);
        apnType = mNetworkState.getApnType(); //根据当前网络状态获得对应的apn接入类型,WIFI,NET,WAP,CTWAP
    }

    /**
     * Opens, but does not connect, a URLConnection set up for GET; the caller connects and reads.
     * For CTWAP and WAP the request goes to a carrier proxy host on port 80 with the original path
     * appended, and the real domain travels in the X-Online-Host and Host headers so the proxy can
     * forward it.
     */
    public HttpURLConnection getConnection(Context context, String url) throws IOException {
        // Taken from the original URL before any rewriting, because the proxy branches need it for
        // the forwarding headers.
        String domain = URLFormatUtil.getDomain(url);
        HttpURLConnection conn;
        String finalURL;
        switch (apnType) {
            case CTWAP: //CDMA2000
                debug("==getConnection()== CTWAP<10.0.0.200:80> ");
                finalURL = "http://10.0.0.200:80/" + URLFormatUtil.getUrlNoDomain(url);
                conn = (HttpURLConnection) new URL(finalURL).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("X-Online-Host", domain);
                conn.setRequestProperty("Host", domain);
                break;

            case WAP:
                debug("==getConnection()== CTWAP<10.0.0.172:80> ");
                finalURL = "http://10.0.0.172:80/" + URLFormatUtil.getUrlNoDomain(url);
                conn = (HttpURLConnection) new URL(finalURL).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("X-Online-Host", domain);
                conn.setRequestProperty("Host", domain);
                break;

            // No break here: WIFI falls through to the default branch and gets the same direct
            // connection and headers as NET.
            case WIFI:
                debug("==getConnection()== WIFI ");

            default:
                debug("==getConnection()== NET ");
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Accept", "*/*");
                // 20 * 1000 = 20000 ms to establish the connection; no read timeout is set.
                conn.setConnectTimeout(20 * 1000);
                conn.setRequestProperty("Accept-Language", "zh-CN");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("User-Agent", USER_AGENT_STR);
                conn.setDoInput(true);
                break;
        }
        return conn;
    }


    /**
     * Returns a new client on each call, so the caller owns it and should shut down its connection
     * manager when done, as visit does.
     */
    protected HttpClient newHttpClient() {
        HttpParams httpParams = new BasicHttpParams();
        // 15000 ms connection timeout, shorter than the 20000 ms that getConnection uses.
        HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
        // Redirects are not followed, so a 3xx response reaches the caller as is.
        httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
        httpParams.setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT_STR);
        httpParams.setParameter("Accept", "*/*");
        httpParams.setParameter("Accept-Language", "zh-CN");
        httpParams.setParameter("Charset", "UTF-8");
        HttpHost proxy;
        // For CTWAP and WAP the proxy becomes the default route for every request from this
        // client; WIFI and NET connect directly.
        switch (apnType) {
            case CTWAP: //电信CTWAP代理10.0.0.200:80
                debug("[newHttpClient] CTWAP<10.0.0.200:80> ");
                proxy = new HttpHost("10.0.0.200", 80);
                httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                break;
            case WAP: //移动联通WAP代理,10.0.0.172:80
                debug("[newHttpClient] CTWAP<10.0.0.172:80>");
                proxy = new HttpHost("10.0.0.172", 80);
                httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                break;
            case WIFI:
                debug("[newHttpClient] WIFI ");
                break;

            default:
                debug("[newHttpClient] NET ");
                break;
        }
        return new DefaultHttpClient(httpParams);
    }

    /**
     * 加载https请求(指定证书验证)
     *
     * @param cer_assets_url assets下的证书文件路径
     * @return HttpClient
     */
    protected HttpClient newHttpsClient(Context context, String cer_assets_url) {
        // Compared with equals on the argument, so a null path throws NullPointerException before
        // the try block is reached.
        if (cer_assets_url.equals(DefaultHostVerifier)) {
            return newHttpsClient_HostVerifier();
        }

        try {
            debug("[newHttpsClient] [cer_assets_url] " + cer_assets_url);
            //加载assets目录下的证书文件
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca;
            // Any failure from here on (missing asset, unparsable certificate) is thrown as an
            // IllegalStateException.
            InputStream caInput = context.getAssets().open(cer_assets_url);
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

            // An empty key store holding only the asset certificate serves as the trust store, so
            // a server is accepted only if its chain leads to that certificate.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty store; a KeyStore must be loaded before an
            // entry can be set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("mol", ca);
            SSLSocketFactory sf = new SSLSocketFactory(keyStore);
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
            httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
            httpParams.setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT_STR);
            httpParams.setParameter("Accept", "*/*");
            httpParams.setParameter("Charset", "UTF-8");
            httpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            // With expect-continue, a request with a body waits for the server's interim reply
            // before sending that body.
            httpParams.setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, true);
            // Registered on this client's own scheme registry, replacing any earlier https scheme
            // for this client only.
            Scheme sch = new Scheme("https", sf, 443);
            DefaultHttpClient client = new DefaultHttpClient(httpParams);
            client.getConnectionManager().getSchemeRegistry().register(sch);
            return client;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    /**
     * 加载https请求 使用系统默认证书验证
     */
    protected HttpClient newHttpsClient_allowAllHost() {
        try {
            debug("[newHttpsClient_allowAllHost]");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            // The empty keyStore only satisfies the parent constructor; sockets come from the
            // subclass's own TLS context.
            SSLSocketFactory sf = new SSLSocketFactoryEx(keyStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
            httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
            httpParams.setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT_STR);
            httpParams.setParameter("Accept", "*/*");
            httpParams.setParameter("Charset", "UTF-8");
            httpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            httpParams.setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, true);
            DefaultHttpClient client = new DefaultHttpClient(httpParams);
            SchemeRegistry registry = client.getConnectionManager().getSchemeRegistry();
            // Both schemes are registered explicitly, so plain and TLS URLs both work on this
            // client.
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));  //客户端使用系统默认证书验证
            return client;
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure a default client is returned without the timeout, user agent
            // and redirect settings above, so callers never see an exception from this method.
            return new DefaultHttpClient();
        }
    }

    /**
     * 加载https请求，使用严格的主机名验证
     */
    protected HttpClient newHttpsClient_HostVerifier() {
        try {
            debug("[newHttpsClient_HostVerifier]");
            // A separate factory trusting the platform default CAs is built, so the strict
            // verifier set here applies only to this client.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            SSLSocketFactory sf = new SSLSocketFactoryEx(keyStore);
            // The strict rule lets a wildcard match exactly one name level: for example, *.a.com
            // accepts x.a.com but not y.x.a.com.
            sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
            httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
            httpParams.setParameter(CoreProtocolPNames.USER_AGENT, USER_AGENT_STR);
            httpParams.setParameter("Accept", "*/*");
            httpParams.setParameter("Charset", "UTF-8");
            httpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            httpParams.setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, true);
            DefaultHttpClient client = new DefaultHttpClient(httpParams);
            SchemeRegistry registry = client.getConnectionManager().getSchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));
            return client;
        } catch (Exception e) {
            e.printStackTrace();
            // Same fallback as newHttpsClient_allowAllHost: the failure is printed and a client
            // with default settings is returned.
            return new DefaultHttpClient();
        }
    }

    /**
     * An inner, non-static class, so creating one needs a NetworkManager instance; the builders
     * above meet this by creating it from instance methods.
     */
    public class SSLSocketFactoryEx extends SSLSocketFactory {

        /**
         * Initialised before the constructor body runs, which is why the constructor must declare
         * NoSuchAlgorithmException.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);

            // With no key managers, this context presents no client certificate; default
            // randomness is used.
            sslContext.init(null, tmf.getTrustManagers(), null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            // Layers TLS over an already connected socket, then checks the host name against the
            // peer certificate; on a mismatch verify throws, so the socket is not returned.
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            // An unconnected socket from the same context, so connections opened this way also use
            // the platform trust managers rather than the parent's trust store.
            return sslContext.getSocketFactory().createSocket();
        }
    }

    /**
     * 构建默认Post请求
     *
     * @param uri              资源地址
     * @param params           资源参数
     * @param headers          请求头
     * @param isadd_url_params 是否在URL中直接添加参数,否则应该设置GET参数到params参数数组
     * @return HttpPost
     */
    protected HttpPost newHttpPost(String uri, HttpEntity params, Header[] headers, boolean isadd_url_params, boolean complate_headers) {
        // When set, URLFormatUtil rewrites the URI before the request is built; the GET, HEAD and
        // DELETE builders follow the same steps.
        if (isadd_url_params) {
            uri = URLFormatUtil.getURLWithParams((uri));
        }
        HttpPost post = new HttpPost(uri);
        addHeader(post, headers, complate_headers);
        debug("[newHttpPost] " + uri);
        // The entity is attached as given; a null entity leaves the POST without a body.
        post.setEntity(params);
        return post;
    }

    /**
     * 构建默认Get请求
     *
     * @param uri              资源地址
     * @param headers          请求头
     * @param isadd_url_params 是否在URL中直接包含参数
     * @return HttpGet
     */
    protected HttpGet newHttpGet(String uri, Header[] headers, boolean isadd_url_params, boolean complate_headers) {

        if (isadd_url_params) {
            uri = URLFormatUtil.getURLWithParams((uri));
        }
        HttpGet get = new HttpGet(uri);
        addHeader(get, headers, complate_headers);
        debug("[newHttpGet] " + uri);
        return get;
    }

    /**
     * 构建默认Head请求
     */
    protected HttpHead newHttpHead(String uri, Header[] headers, boolean isadd_url_params, boolean complate_headers) {
        if (isadd_url_params) {
            uri = URLFormatUtil.getURLWithParams((uri));
        }
        HttpHead head = new HttpHead(uri);
        addHeader(head, headers, complate_headers);
        debug("[newHttpHead] " + uri);
        return head;
    }

    /**
     * Http Delete Method
     *
     * @param uri              url地址
     * @param headers          头信息
     * @param isadd_url_params 此参数是否添加到请求url路径
     * @param complate_headers 是否补充通用头参数
     * @return HttpDelete 请求
     */
    protected HttpDelete newHttpDelete(String uri, Header[] headers, boolean isadd_url_params, boolean complate_headers) {
        if (isadd_url_params) {
            uri = URLFormatUtil.getURLWithParams((uri));
        }
        HttpDelete delete = new HttpDelete(uri);
        addHeader(delete, headers, complate_headers);
        debug("[newHttpDelete] " + uri);
        return delete;
    }

    /**
     * Called by every builder. With complate_headers, the common headers are added along with the
     * caller's; otherwise only the caller's headers are added, and a null array adds none.
     */
    private void addHeader(HttpUriRequest httpuri_method, Header[] headers, boolean complate_headers) {
        if (complate_headers) {
            URLFormatUtil.addCommonHeader(httpuri_method, headers);
        } else {
            if (headers != null) {
                URLFormatUtil.addHeaders(httpuri_method, headers);
            }
        }
        // The cookie is set last with setHeader, which replaces any Cookie header added above; for
        // example, a stored id abc gives Cookie: JSESSIONID=abc.
        String sessionID = Utils.loadSessionID(mContext);
        if (Utils.isNotEmpty(sessionID)) {
            String C = "JSESSIONID=" + sessionID;
            debug("[addHeader] [Cookie] JSESSIONID set");
            httpuri_method.setHeader("Cookie", C);
        } else {
            debug("[addHeader] [Cookie] No Session");
        }
    }

    /**
     * 以GET请求访问指定地址
     *
     * @param url 访问地址
     */
    protected void visit(String url) {
        // Fire-and-forget GET on the calling thread: the response is ignored, errors are only
        // logged, and the client is shut down in finally so its connection is released either way.
        debug("[visit] [url] " + url);
        HttpClient client = newHttpClient();
        HttpGet get = new HttpGet(url);
        try {
            client.execute(get);
        } catch (Exception e) {
            LogUtil.exc(e);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * 保存会话资源
     *
     * @param response 返回结果
     */
    protected void saveSession(HttpResponse response) {
        // The first Set-Cookie header named JSESSIONID is read. Example:
        // "JSESSIONID=abc; Path=/" stores "abc".
        if (response.containsHeader("Set-Cookie")) {
            // Stops at the first JSESSIONID cookie; Set-Cookie headers without one leave the
            // stored id unchanged and log nothing.
            for (Header h : response.getHeaders("Set-Cookie")) {
                String cookie = h.getValue();
                if (Utils.isNotEmpty(cookie) && cookie.trim().startsWith("JSESSIONID=")) {
                    // trim allows leading spaces; split keeps the text before the first semicolon,
                    // and a value with no semicolon is kept whole.
                    String sessionID = cookie.trim().substring("JSESSIONID=".length()).split(";")[0];
                    debug("[saveSession] [SessionID] saved");
                    Utils.saveSessionID(mContext, sessionID);
                    break;
                }
            }
        } else {
            debug("[saveSession] [SessionID] Not Set Cookie");
        }
    }
}
