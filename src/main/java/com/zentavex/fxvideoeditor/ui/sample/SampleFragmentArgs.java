/*
 * Reads the sample screen's argument Bundle once into an immutable holder. fromBundle fails fast
 * with IllegalArgumentException rather than return a holder whose effect is null.
 */
package com.zentavex.fxvideoeditor.ui.sample;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zentavex.fxvideoeditor.model.Effect;

/**
 * Typed access to the sample screen's arguments; "effect" is a required, non-null entry.
 */
public class SampleFragmentArgs implements NavArgs {
  private final Effect effect;

  private SampleFragmentArgs(Effect effect) {
    this.effect = effect;
  }

  @NonNull
  public static SampleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set so the Serializable Effect can be resolved when the Bundle is
    // unparcelled.
    bundle.setClassLoader(SampleFragmentArgs.class.getClassLoader());
    // A missing key and a key that holds null are told apart, and each gets its own message.
    if (!bundle.containsKey("effect")) {
      throw new IllegalArgumentException("Required argument \"effect\" is missing and does not have an android:defaultValue");
    }
    Effect effect = (Effect) bundle.getSerializable("effect");
    if (effect == null) {
      throw new IllegalArgumentException("Argument \"effect\" is marked as non-null but was passed a null value.");
    }
    return new SampleFragmentArgs(effect);
  }

  @NonNull
  public Effect getEffect() {
    return effect;
  }
}
