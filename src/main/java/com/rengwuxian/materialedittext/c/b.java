/*
 * Abstract base: subclasses implement the text test b, and a() returns the protected string a.
 */
package com.rengwuxian.materialedittext.c;

import androidx.annotation.NonNull;

public abstract class b {

    protected String a;

    public b() {}

    public abstract boolean b(@NonNull CharSequence text, boolean isEmpty);

    @NonNull
    public String a() {
        return a;
    }
}
