/*
 * Detects the active connection through ConnectivityManager and classifies it as WIFI, NET, WAP or
 * CTWAP. getApnType is the main entry point and has side effects: it writes the static IP_ADDREASS
 * and VPN_NAME fields that NetworkManager reads, and it sets the connected flag that isAvailable
 * returns. The Wi-Fi address comes from WifiManager, and the mobile address comes from the first
 * non-loopback interface address.
 */
package com.tool.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tool.utils.LogUtil;
import com.tool.utils.Utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkState {
    private final static String tag = "NetworkState"; //日志标记
    private Context context;
    /**
     * Static and shared by all instances; overwritten only when the active network is Wi-Fi or
     * mobile, otherwise it keeps its last value.
     */
    public static String IP_ADDREASS = "";
    public static String VPN_NAME = "WIFI";
    //WAP接入点名称集合
    public final static String APN_WAP = "cmwapuniwap3gwap";
    /**
     * Starts true, so isAvailable reports true until getApnType has run once.
     */
    private boolean connected = true;
    private int apnType = 0;
    private String apnTypeName = "cmnet";

    private ConnectivityManager cm;

    public NetworkState(Context context) {
        this.context = context;
        cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void debug(String str) {
        LogUtil.w(tag, str);
    }

    public boolean isAvailable() {
        return connected;
    }

    public static enum Type {
        WIFI, NET, WAP, CTWAP
    }

    public Type getApnType() {
        // NET is the fallback: it is returned when there is no network, for other network types,
        // for a mobile APN with no name, and when an exception is caught.
        Type type = Type.NET;
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                connected = true;
                debug(info.toString());

                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = Type.WIFI;
                    VPN_NAME = "WIFI";
                    IP_ADDREASS = getWIFIIPAddress();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    VPN_NAME = info.getExtraInfo();
                    if (Utils.isNotEmpty(VPN_NAME)) {
                        // ctwap is checked first, by exact, case-sensitive match.
                        if (VPN_NAME.equals("ctwap")) {
                            type = Type.CTWAP;
                        } else {
                            type = APN_WAP.contains(VPN_NAME) ? Type.WAP : Type.NET;
                        }
                    }
                    IP_ADDREASS = getLocalIpAddress();
                }
            } else {
                // IP_ADDREASS is left unchanged when nothing is connected.
                VPN_NAME = "NONE";
                connected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("========vvvpppnnn=======", VPN_NAME + "====" + IP_ADDREASS);
        return type;
    }

    private String getWIFIIPAddress() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return intToIp(ipAddress);
    }

    /**
     * The Wi-Fi address int holds the first octet in its lowest byte; for example, 0x04030201
     * gives 1.2.3.4. The last shift happens before the mask, so & 0xFF removes the sign extension
     * from >>.
     */
    private String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv6 or
     * from any interface; it returns a single space when none is found or listing fails.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            debug(ex.toString());
        }
        return " ";
    }

    /**
     * Stricter than getApnType: it needs a connected Wi-Fi network, not merely an available one,
     * and it does not touch the static fields.
     */
    public boolean isWIFI() {
        boolean result = false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
                result = true;
            }
        }
        return result;
    }
}
