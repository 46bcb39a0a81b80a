/*
 * A single static helper that asks the PackageManager which broadcast receivers match an intent,
 * without sending the intent.
 */
package com.onesignal.f4.d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class a {

    // Checks whether any broadcast receiver can handle the given intent.
    public static boolean a(Context context, Intent intent) {
        PackageManager pManager = context.getPackageManager();
        // Flags 0 asks for no extra match options.
        List<ResolveInfo> broadcastReceivers = pManager.queryBroadcastReceivers(intent, 0);

        // A null list is treated like an empty one, so the result is false.
        boolean isIntentSafe = false;
        if (broadcastReceivers != null)
            isIntentSafe = broadcastReceivers.size() > 0;
        return isIntentSafe;
    }
}
