/*
 * Relays each broadcast it receives to NetworkManager.refreshNetWorkState, so the cached access
 * type and base URL follow connectivity changes.
 */
package com.tool.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tool.utils.LogUtil;

//网络状态监听器
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("NetworkReceiver", "[NetworkReceiver] receivedChange");
        NetworkManager.refreshNetWorkState(context);
    }
}
