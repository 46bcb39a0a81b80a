/*
 * Holds the subscription screen's single required string navigation argument "tag" in a map and
 * converts it to and from a Bundle. fromBundle rejects a missing or null tag, and Builder takes
 * the tag directly and rejects null. equals and hashCode look only at the tag, so two instances
 * with the same tag compare equal.
 */
package com.zentavex.fxvideoeditor.ui.subs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SubsFragmentArgs() {
    }

    private SubsFragmentArgs(HashMap map) {
        arguments.putAll(map);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SubsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SubsFragmentArgs __result = new SubsFragmentArgs();
        // The class loader is set before anything is read from the bundle.
        bundle.setClassLoader(SubsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tag")) {
            String tag;
            tag = bundle.getString("tag");
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tag", tag);
        } else {
            // The argument has no default, so a bundle without "tag" is rejected instead of
            // leaving getTag() returning null.
            throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
        // Non-null for instances made by fromBundle or Builder, because both refuse a null tag.
        return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is always present for instances from fromBundle or Builder, so the bundle
        // written here reads back through fromBundle.
        if (arguments.containsKey("tag")) {
            String tag = (String) arguments.get("tag");
            __result.putString("tag", tag);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubsFragmentArgs that = (SubsFragmentArgs) object;
        if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
            return false;
        }
        if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For tag "abc" the result is 31 * 1 + "abc".hashCode(), which matches equals comparing
        // only the tag.
        result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubsFragmentArgs{"
                + "tag=" + getTag()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull String tag) {
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            arguments.put("tag", tag);
        }

        @NonNull
        public SubsFragmentArgs build() {
            // The private constructor copies the builder's entries with putAll.
            SubsFragmentArgs result = new SubsFragmentArgs(arguments);
            return result;
        }

    }
}
