/*
 * Each new instance becomes the static one a() returns, which is null before any construction. The
 * constructor picks c when e2's e call gives non-null, otherwise d_2, and b() delegates to that
 * choice.
 */
package com.onesignal.d4;

import androidx.annotation.NonNull;

import com.onesignal.e2;

public class a {
   private  b a;

    public  static a a() {
        return b;
    }

    private static a b;
    public a(e2 prefs) {
          b = this;
        // a stored language takes precedence over the default source
        if (prefs.e(prefs.f(),"PREFS_OS_LANGUAGE", null) != null) {
            a = new c(prefs);
        } else {
            a = new d_2();
        }
    }

    @NonNull
    public String b() {
        return a.a();
    }
}
