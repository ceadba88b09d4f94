/*
 * Keeps update-check results in static fields shared by every instance for the life of the
 * process, and opens the update link in whichever activity handles ACTION_VIEW.
 */
package com.tool.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tool.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {
    private static final String SERVER_URL = "http://update.example/update/updateServlet";

    private static final String tag = "UpdateManager";
    /**
     * Static, so a check recorded through one instance is seen by the next; the constructor logs
     * both flags.
     */
    protected static boolean isChecked;
    public static boolean hasUpdate;
    private static String updateUrl = "";
    private static String changelog = "";
    private static String version = "";
    private Context mContext;

    private void log(String c) {
        LogUtil.w(tag, c);
    }

    public UpdateManager(Context context) {
        this.mContext = context;
        log("new UpdateManager()");
        log("isChecked: " + isChecked);
        log("hasUpdate: " + hasUpdate);
    }


    private void goToDownload() {
        log("goToDownload() to browser to open link");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // updateUrl must be filled in before this runs; the activity is started from mContext.
        intent.setData(Uri.parse(updateUrl));
        mContext.startActivity(intent);
    }

    /**
     * Returns a fixed sample object; a JSONException from parsing the literal goes to the caller.
     */
    private JSONObject setTestData() throws JSONException {
        return new JSONObject("{\"if\":\"1\",\"pubid\":\"2.0.1\",\"ntoe\":\"\\n1.多项功能改进\",\"updateurl\":\"http://localhost/a.apk\"}");
    }
}
