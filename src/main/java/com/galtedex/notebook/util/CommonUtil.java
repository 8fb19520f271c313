package com.galtedex.notebook.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {

    /**去应用市场的该应用页面*/
    public static void goToMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no app handles market links.
        context.startActivity(intent);
    }
}
