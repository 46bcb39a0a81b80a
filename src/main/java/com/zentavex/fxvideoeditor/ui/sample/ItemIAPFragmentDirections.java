/*
 * Builds the navigation action from ItemIAPFragment to the sample screen, carrying a required
 * non-null Effect. actionToSampleFragment creates the action, setEffect may replace the effect,
 * and NavController reads getActionId and getArguments to perform the move. getArguments packs the
 * effect into a Bundle the same way ItemIAPFragmentArgs.toBundle does, so the destination can read
 * it back under the key "effect".
 */
package com.zentavex.fxvideoeditor.ui.sample;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.model.Effect;

import java.io.Serializable;
import java.util.HashMap;

public class ItemIAPFragmentDirections {
  @NonNull
  public static ActionItemIAPFragmentToSampleFragment actionToSampleFragment(@NonNull Effect effect) {
    return new ActionItemIAPFragmentToSampleFragment(effect);
  }

  @SuppressWarnings("unchecked")
  public static class ActionItemIAPFragmentToSampleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionItemIAPFragmentToSampleFragment(@NonNull Effect effect) {
      if (effect == null) {
        throw new IllegalArgumentException("Argument \"effect\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("effect", effect);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionItemIAPFragmentToSampleFragment setEffect(@NonNull Effect effect) {
      if (effect == null) {
        throw new IllegalArgumentException("Argument \"effect\" is marked as non-null but was passed a null value.");
      }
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

    @Override
    public int getActionId() {
      // Names this action in the navigation graph; NavController resolves the target destination
      // from this id.
      return R.id.actionToSampleFragment;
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
      ActionItemIAPFragmentToSampleFragment that = (ActionItemIAPFragmentToSampleFragment) object;
      if (arguments.containsKey("effect") != that.arguments.containsKey("effect")) {
        return false;
      }
      if (getEffect() != null ? !getEffect().equals(that.getEffect()) : that.getEffect() != null) {
        return false;
      }
      // Every instance of this class returns the same action id, so in practice equality rests on
      // the effect.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEffect() != null ? getEffect().hashCode() : 0);
      // Example: with a null effect, the first step gives 31*1+0 = 31, and this step gives 31*31
      // plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionItemIAPFragmentToSampleFragment(actionId=" + getActionId() + "){"
          + "effect=" + getEffect()
          + "}";
    }
  }
}
