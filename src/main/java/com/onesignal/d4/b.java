/*
 * A contract with one method, a(), whose String result is marked non-null.
 */
package com.onesignal.d4;

import androidx.annotation.NonNull;

public interface b {
    @NonNull
    String a();
}
