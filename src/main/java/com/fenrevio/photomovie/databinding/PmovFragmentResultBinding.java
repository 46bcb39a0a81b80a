/*
 * Binds the pmov_fragment_result layout, a LinearLayout root holding a share Button and a
 * VideoView, to typed final fields. The inflate overloads load the layout and defer to bind. bind
 * looks up both children by id and builds the instance only when each is present; otherwise it
 * throws a NullPointerException naming the missing view's resource.
 */
package com.fenrevio.photomovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrevio.photomovie.R;

public final class PmovFragmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button share;

  @NonNull
  public final VideoView videoView;

  private PmovFragmentResultBinding(@NonNull LinearLayout rootView, @NonNull Button share,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.share = share;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps root as the inflated layout itself; a null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pmov_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovFragmentResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // share is looked up before video_view, so if both are missing the message names share.
    missingId: {
      id = R.id.share;
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException after both lookups pass.
      return new PmovFragmentResultBinding((LinearLayout) rootView, share, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
