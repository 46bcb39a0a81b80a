/*
 * Lets other code obtain the host activity and its GL texture view, and hand lists of filter items
 * and transfer items to the implementer.
 */
package com.fenrevio.photomovie;

import android.app.Activity;

import com.hw.photomovie.render.GLTextureView;
import com.fenrevio.photomovie.widget.FilterItem;
import com.fenrevio.photomovie.widget.TransferItem;

import java.util.List;

public interface PhotoMovieView {
    Activity getActivity();
    GLTextureView getGLView();
    void setFilters(List<FilterItem> filterItems);
    void setTransfers(List<TransferItem> transfers);
}
