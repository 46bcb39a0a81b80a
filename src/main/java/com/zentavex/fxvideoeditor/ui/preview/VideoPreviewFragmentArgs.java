/*
 * Holds the single navigation argument of the plain video preview screen, the uri of the file to
 * play. fromBundle requires a non-null "file" entry, and toBundle writes it back as a Parcelable.
 * equals, hashCode and toString are based on that one value.
 */
package com.zentavex.fxvideoeditor.ui.preview;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class VideoPreviewFragmentArgs implements NavArgs {
    /**
     * Only the "file" key is used. fromBundle always stores it or throws.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private VideoPreviewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private VideoPreviewFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static VideoPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoPreviewFragmentArgs __result = new VideoPreviewFragmentArgs();
        // The class loader is set before reading, so the Parcelable uri can be unparcelled from
        // the bundle.
        bundle.setClassLoader(VideoPreviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("file")) {
            // Uri implements Parcelable, so this branch is taken and the unsupported-type
            // exception is not reached for it.
            if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
                Uri file = (Uri) bundle.get("file");
                // A present but null entry is refused with IllegalArgumentException, just like a
                // missing key.
                if (file == null) {
                    throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("file", file);
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getFile() {
        return (Uri) arguments.get("file");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoPreviewFragmentArgs that = (VideoPreviewFragmentArgs) object;
        if (arguments.containsKey("file") != that.arguments.containsKey("file")) {
            return false;
        }
        // The uris are compared with equals, so two argument objects pointing at the same uri are
        // equal.
        if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoPreviewFragmentArgs{"
                + "file=" + getFile()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("file")) {
            Uri file = (Uri) arguments.get("file");
            // Uri is Parcelable, so the value, or a null, is written with putParcelable, and
            // fromBundle can read it back.
            if (Parcelable.class.isAssignableFrom(Uri.class) || file == null) {
                __result.putParcelable("file", Parcelable.class.cast(file));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                __result.putSerializable("file", Serializable.class.cast(file));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }
}
