/*
 * Builds the navigation action from the favorites screen to the sample screen, carrying one
 * required Effect argument. The static toSampleFragment factory creates the action object, which
 * keeps the argument in a map. NavController reads getActionId and getArguments when navigating,
 * and getArguments copies the Effect into a Bundle. Equality and hashing combine the stored effect
 * with the action id.
 */
package com.zentavex.fxvideoeditor.ui.fav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.model.Effect;

import java.io.Serializable;
import java.util.HashMap;

public class FavFragmentDirections {

  @NonNull
  public static ActionFavFragmentToSampleFragment toSampleFragment(@NonNull Effect effect) {
    return new ActionFavFragmentToSampleFragment(effect);
  }

  public static class ActionFavFragmentToSampleFragment implements NavDirections {
    /**
     * Only the constructor and setEffect write here, and both put a non-null "effect", so the
     * containsKey checks below are true for every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFavFragmentToSampleFragment(@NonNull Effect effect) {
      // Fails when the action is built rather than later, when the sample screen reads its
      // argument.
      if (effect == null) {
        throw new IllegalArgumentException("Argument \"effect\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("effect", effect);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFavFragmentToSampleFragment setEffect(@NonNull Effect effect) {
      if (effect == null) {
        throw new IllegalArgumentException("Argument \"effect\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored effect and returns this so calls can be chained.
      this.arguments.put("effect", effect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("effect")) {
        Effect effect = (Effect) arguments.get("effect");
        // Effect implements Serializable but not Parcelable, and the map never holds null, so this
        // condition is false and the Serializable branch below is taken.
        if (Parcelable.class.isAssignableFrom(Effect.class) || effect == null) {
          __result.putParcelable("effect", Parcelable.class.cast(effect));
        } else if (Serializable.class.isAssignableFrom(Effect.class)) {
          // When the Bundle is parceled, the whole Effect graph, including its nested Data, is
          // Java-serialized, so every field type in it must stay Serializable.
          __result.putSerializable("effect", Serializable.class.cast(effect));
        } else {
          throw new UnsupportedOperationException(Effect.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of this action in the navigation graph; NavController resolves it from the current
      // destination.
      return R.id.action_fav_fragment_to_sample_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Effect getEffect() {
      return (Effect) arguments.get("effect");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFavFragmentToSampleFragment that = (ActionFavFragmentToSampleFragment) object;
      if (arguments.containsKey("effect") != that.arguments.containsKey("effect")) {
        return false;
      }
      // Effect does not override equals, so two actions compare equal only when they carry the
      // same Effect instance.
      if (getEffect() != null ? !getEffect().equals(that.getEffect()) : that.getEffect() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Effect does not override hashCode, so this is identity based.
      result = 31 * result + (getEffect() != null ? getEffect().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Effect does not override toString, so this prints the class name and hash, not the
      // effect's field values.
      return "ActionFavFragmentToSampleFragment(actionId=" + getActionId() + "){"
          + "effect=" + getEffect()
          + "}";
    }
  }
}
