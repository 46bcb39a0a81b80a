/*
 * Holds the three navigation arguments of the effect preview screen, keyed by name in a map.
 * fromBundle checks and reads them: effect and in are required and must be non-null, and watermark
 * defaults to true. toBundle writes them back with the matching Bundle put methods. equals,
 * hashCode and toString work on the same three values.
 */
package com.zentavex.fxvideoeditor.ui.preview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zentavex.fxvideoeditor.model.Effect;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class PreviewFragmentArgs implements NavArgs {
    /**
     * Keys are "effect", "in" and "watermark". An instance built by fromBundle holds all three.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PreviewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PreviewFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PreviewFragmentArgs __result = new PreviewFragmentArgs();
        // Sets the class loader so Parcelable or Serializable values of app classes can be read
        // back from the bundle.
        bundle.setClassLoader(PreviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("effect")) {
            // This passes when Effect implements Parcelable or Serializable. Otherwise the bundle
            // value cannot be carried and an UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(Effect.class) || Serializable.class.isAssignableFrom(Effect.class)) {
                Effect effect = (Effect) bundle.get("effect");
                // A key that is present with a null value is rejected the same way as a missing
                // key, but with its own message.
                if (effect == null) {
                    throw new IllegalArgumentException("Argument \"effect\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("effect", effect);
            } else {
                throw new UnsupportedOperationException(Effect.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"effect\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("in")) {
            // File implements Serializable, so this check passes and the File is read straight
            // from the bundle.
            if (Parcelable.class.isAssignableFrom(File.class) || Serializable.class.isAssignableFrom(File.class)) {
                File in = (File) bundle.get("in");
                if (in == null) {
                    throw new IllegalArgumentException("Argument \"in\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("in", in);
            } else {
                throw new UnsupportedOperationException(File.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"in\" is missing and does not have an android:defaultValue");
        }
        // A missing watermark key is not an error. It falls back to true, so previews carry the
        // watermark unless a caller turns it off.
        if (bundle.containsKey("watermark")) {
            boolean watermark = bundle.getBoolean("watermark");
            __result.arguments.put("watermark", watermark);
        } else {
            __result.arguments.put("watermark", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Effect getEffect() {
        return (Effect) arguments.get("effect");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public File getIn() {
        return (File) arguments.get("in");
    }

    @SuppressWarnings("unchecked")
    public boolean getWatermark() {
        // Unboxes the stored value. This is safe for instances from fromBundle, because that
        // method always stores a watermark entry.
        return (boolean) arguments.get("watermark");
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
        PreviewFragmentArgs that = (PreviewFragmentArgs) object;
        // Compares key presence before the values, so an absent key and a present null are told
        // apart.
        if (arguments.containsKey("effect") != that.arguments.containsKey("effect")) {
            return false;
        }
        if (getEffect() != null ? !getEffect().equals(that.getEffect()) : that.getEffect() != null) {
            return false;
        }
        if (arguments.containsKey("in") != that.arguments.containsKey("in")) {
            return false;
        }
        if (getIn() != null ? !getIn().equals(that.getIn()) : that.getIn() != null) {
            return false;
        }
        if (arguments.containsKey("watermark") != that.arguments.containsKey("watermark")) {
            return false;
        }
        if (getWatermark() != that.getWatermark()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each value is folded in with the multiplier 31 from a start of 1, and a null contributes
        // 0. Equal arguments therefore give equal hashes.
        result = 31 * result + (getEffect() != null ? getEffect().hashCode() : 0);
        result = 31 * result + (getIn() != null ? getIn().hashCode() : 0);
        result = 31 * result + (getWatermark() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PreviewFragmentArgs{"
                + "effect=" + getEffect()
                + ", in=" + getIn()
                + ", watermark=" + getWatermark()
                + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("effect")) {
            Effect effect = (Effect) arguments.get("effect");
            // Parcelable is preferred when the type supports it. A null value also goes through
            // putParcelable, since a null cast works for either type.
            if (Parcelable.class.isAssignableFrom(Effect.class) || effect == null) {
                __result.putParcelable("effect", Parcelable.class.cast(effect));
            } else if (Serializable.class.isAssignableFrom(Effect.class)) {
                __result.putSerializable("effect", Serializable.class.cast(effect));
            } else {
                throw new UnsupportedOperationException(Effect.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("in")) {
            File in = (File) arguments.get("in");
            // File is not Parcelable, so a non-null File is stored with putSerializable.
            if (Parcelable.class.isAssignableFrom(File.class) || in == null) {
                __result.putParcelable("in", Parcelable.class.cast(in));
            } else if (Serializable.class.isAssignableFrom(File.class)) {
                __result.putSerializable("in", Serializable.class.cast(in));
            } else {
                throw new UnsupportedOperationException(File.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("watermark")) {
            boolean watermark = (boolean) arguments.get("watermark");
            __result.putBoolean("watermark", watermark);
        } else {
            // Writes the same default of true that fromBundle uses, so a round trip through the
            // bundle keeps the value.
            __result.putBoolean("watermark", true);
        }
        return __result;
    }
}
