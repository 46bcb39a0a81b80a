/*
 * Reads and writes the single required "effect" navigation argument for ItemIAPFragment, kept in a
 * HashMap under that key. fromBundle checks that the key exists and the value is non-null.
 * toBundle writes the value back as Parcelable or Serializable, depending on what Effect
 * implements. equals and hashCode compare only that effect.
 */
package com.zentavex.fxvideoeditor.ui.sample;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zentavex.fxvideoeditor.model.Effect;

import java.io.Serializable;
import java.util.HashMap;

public class ItemIAPFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ItemIAPFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ItemIAPFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemIAPFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ItemIAPFragmentArgs __result = new ItemIAPFragmentArgs();
    // Sets the class loader so the bundle can unmarshal the app's Effect class.
    bundle.setClassLoader(ItemIAPFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("effect")) {
      // Effect must be Parcelable or Serializable to be read. A missing key, a null value or an
      // unsupported type each throw, so no args object ever exists without an effect.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Effect getEffect() {
    return (Effect) arguments.get("effect");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("effect")) {
      Effect effect = (Effect) arguments.get("effect");
      // Parcelable is chosen first, and a null effect also takes this branch, storing null under
      // the key.
      if (Parcelable.class.isAssignableFrom(Effect.class) || effect == null) {
        __result.putParcelable("effect", Parcelable.class.cast(effect));
      } else if (Serializable.class.isAssignableFrom(Effect.class)) {
        __result.putSerializable("effect", Serializable.class.cast(effect));
      } else {
        throw new UnsupportedOperationException(Effect.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: an args object whose effect is null hashes to 31*1+0 = 31.
    result = 31 * result + (getEffect() != null ? getEffect().hashCode() : 0);
    return result;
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
    ItemIAPFragmentArgs that = (ItemIAPFragmentArgs) object;
    // Compares whether the key is present first, then the effect values, with null equal only to
    // null.
    if (arguments.containsKey("effect") != that.arguments.containsKey("effect")) {
      return false;
    }
    if (getEffect() != null ? !getEffect().equals(that.getEffect()) : that.getEffect() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "ItemIAPFragmentArgs{"
        + "effect=" + getEffect()
        + "}";
  }
}
