/*
 * Holds the record screen's navigation arguments in a map keyed "effect" and "watermark".
 * fromBundle validates a bundle and fills the map, the getters read it back, and toBundle writes
 * the same keys out again. The effect is required and must not be null, while watermark defaults
 * to true when absent. equals, hashCode and toString all go through the getters.
 */
package com.zentavex.fxvideoeditor.ui.record;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zentavex.fxvideoeditor.model.Effect;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class RecordFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; watermark is stored as a boxed Boolean.
   */
  private final HashMap arguments = new HashMap();

  private RecordFragmentArgs() {
  }

  private RecordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecordFragmentArgs __result = new RecordFragmentArgs();
    // Sets the class loader so the Effect value can be unmarshalled from the bundle.
    bundle.setClassLoader(RecordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("effect")) {
      // Effect must be Parcelable or Serializable, otherwise reading fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Effect.class) || Serializable.class.isAssignableFrom(Effect.class)) {
        Effect effect = (Effect) bundle.get("effect");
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
    if (bundle.containsKey("watermark")) {
      boolean watermark = bundle.getBoolean("watermark");
      __result.arguments.put("watermark", watermark);
    } else {
      // A missing watermark is stored as true, so after fromBundle both keys are always present.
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
  public boolean getWatermark() {
    // Unboxes the stored value; it is present after fromBundle because both of its branches store
    // it.
    return (boolean) arguments.get("watermark");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("effect")) {
      Effect effect = (Effect) arguments.get("effect");
      // A null effect takes the Parcelable branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(Effect.class) || effect == null) {
        __result.putParcelable("effect", Parcelable.class.cast(effect));
      } else if (Serializable.class.isAssignableFrom(Effect.class)) {
        __result.putSerializable("effect", Serializable.class.cast(effect));
      } else {
        throw new UnsupportedOperationException(Effect.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("watermark")) {
      boolean watermark = (boolean) arguments.get("watermark");
      __result.putBoolean("watermark", watermark);
    } else {
      // Writes the same default of true used by fromBundle.
      __result.putBoolean("watermark", true);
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
    RecordFragmentArgs that = (RecordFragmentArgs) object;
    if (arguments.containsKey("effect") != that.arguments.containsKey("effect")) {
      return false;
    }
    // Effects are compared with Effect.equals, and a null counts equal only to another null.
    if (getEffect() != null ? !getEffect().equals(that.getEffect()) : that.getEffect() != null) {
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
    result = 31 * result + (getEffect() != null ? getEffect().hashCode() : 0);
    // Folds in the effect's hash and then 1 or 0 for watermark, with 31 as the multiplier.
    result = 31 * result + (getWatermark() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecordFragmentArgs{"
        + "effect=" + getEffect()
        + ", watermark=" + getWatermark()
        + "}";
  }
}
