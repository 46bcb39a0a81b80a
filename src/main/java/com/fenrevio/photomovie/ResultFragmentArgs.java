/*
 * Reads the result screen's arguments from a Bundle. fromBundle requires the "uri" key and a
 * non-null Uri stored under it, throwing IllegalArgumentException otherwise, and getUri returns
 * that Uri.
 */
package com.fenrevio.photomovie;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of ResultFragment (pmov_nav_graph): the saved movie's uri, required and non-null.
 */
public class ResultFragmentArgs implements NavArgs {
    private final Uri uri;

    private ResultFragmentArgs(Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public static ResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Sets the class loader so the parcelable Uri can be read back.
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("uri")) {
            throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
        }
        Uri uri = bundle.getParcelable("uri");
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        return new ResultFragmentArgs(uri);
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }
}
