/*
 * a() calls the held e2's e with its f(), the key PREFS_OS_LANGUAGE and "en" as the third
 * argument.
 */
package com.onesignal.d4;

import androidx.annotation.NonNull;

import com.onesignal.e2;

public class c implements b {
    private final e2 a;

    public c(e2 prefs) {
        this.a = prefs;
    }

    @NonNull
    @Override
    public String a() {
        return a.e(a.f(),"PREFS_OS_LANGUAGE", "en");
    }
}
