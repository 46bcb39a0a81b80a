/*
 * Builds the NavDirections for the record-to-preview action. The factory checks the two required
 * arguments, the optional watermark is set by a chained call, and getArguments copies all three
 * values into a new Bundle when navigation reads it. The keys here must match the argument names
 * the preview screen reads.
 */
package com.zentavex.fxvideoeditor.ui.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.model.Effect;

import java.io.File;
import java.util.HashMap;

/**
 * Navigation actions from the record screen: the recorded input goes to the preview screen with its
 * effect; watermark defaults to true.
 */
public class RecordFragmentDirections {

  @NonNull
  public static ToPreviewFragment toPreviewFragment(@NonNull Effect effect, @NonNull File in) {
    return new ToPreviewFragment(effect, in);
  }

  public static class ToPreviewFragment implements NavDirections {
    /**
     * Maps each argument name to its value. "watermark" is absent until setWatermark is called,
     * and that absence is what gives the default of true.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPreviewFragment(@NonNull Effect effect, @NonNull File in) {
      // The check runs at runtime because @NonNull is only an annotation and does not stop a
      // caller from passing null.
      if (effect == null) {
        throw new IllegalArgumentException("Argument \"effect\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("effect", effect);
      if (in == null) {
        throw new IllegalArgumentException("Argument \"in\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("in", in);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPreviewFragment setWatermark(boolean watermark) {
      this.arguments.put("watermark", watermark);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putSerializable("effect", (Effect) arguments.get("effect"));
      __result.putSerializable("in", (File) arguments.get("in"));
      // The watermark value is always written, so the receiving screen gets true when setWatermark
      // was never called.
      __result.putBoolean("watermark", getWatermark());
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_recordFragment_to_previewFragment;
    }

    public boolean getWatermark() {
      // Example: with no setWatermark call the key is absent and this returns true; after
      // setWatermark(false) it returns the stored false.
      return !arguments.containsKey("watermark") || (boolean) arguments.get("watermark");
    }
  }
}
