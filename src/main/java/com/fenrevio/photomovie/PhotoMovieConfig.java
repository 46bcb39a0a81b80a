/*
 * Builds an AdModule whose first constructor argument is always "photomovie", forwarding the
 * optional listener and enable keys unchanged.
 */
package com.fenrevio.photomovie;

import androidx.annotation.Nullable;

import com.github.lanvotor.module.AdModule;
import com.github.lanvotor.module.EnableKeys;

import java.io.Serializable;

public class PhotoMovieConfig extends AdModule implements Serializable {
    public PhotoMovieConfig(@Nullable AdModule.Listener listener, @Nullable EnableKeys enableKeys) {
        super("photomovie", listener, enableKeys);
    }
}
