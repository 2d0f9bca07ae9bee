/*
 * Stand-in for Umeng's update service (com.umeng.update.UmengUpdateAgent), which no registry serves:
 * the update check compares the app's version with the latest version that the stand-in holds
 * (by default the app's own, so no update) and answers through the listener.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UmengUpdateAgent {

    /** The latest version that the service holds; null: the app's own. */
    public static e latest;
    private static boolean updateOnlyWifi = true;
    private static boolean updateAutoPopup = true;
    private static c listener;

    /** Checks only on wifi. */
    public static void a(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /** Shows the update dialog itself when there is an update. */
    public static void b(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void a(c updateListener) {
        listener = updateListener;
    }

    /** Checks for an update and answers through the listener. */
    public static void a(Context context) {
        int status;
        NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (updateOnlyWifi && (net == null || net.getType() != ConnectivityManager.TYPE_WIFI)) {
            status = 2;
        } else {
            status = latest != null && latest.versionCode > versionCode(context) ? 0 : 1;
        }
        if (status == 0 && updateAutoPopup) {
            a(context, latest);
        }
        // The stub calls the listener at once on the caller's thread and never answers 3 (time
        // out), unlike Umeng, which asks its server in the background.
        if (listener != null) {
            listener.a(status, status == 0 ? latest : null);
        }
    }

    /** Shows the update dialog of info. */
    public static void a(Context context, e info) {
        new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(info.versionName)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }
}
