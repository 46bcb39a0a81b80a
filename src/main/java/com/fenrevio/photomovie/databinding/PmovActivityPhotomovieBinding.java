/*
 * Binds the photo-movie activity layout to typed fields. inflate loads the layout and passes it to
 * bind, which looks up each required child by ID and fails fast if one is absent. The root is cast
 * to LinearLayout, so the layout's top element must be one. Instances only hold references:
 * callers reach the children through the public final fields and the root through getRoot.
 */
package com.fenrevio.photomovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenrevio.photomovie.R;

public final class PmovActivityPhotomovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout topContainer;

  private PmovActivityPhotomovieBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayout bottomContainer,
      @NonNull RelativeLayout header, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.header = header;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovActivityPhotomovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovActivityPhotomovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached so that bind receives the inflated root itself, and
    // attaching is done by hand afterwards. When attachToParent is true, parent must be non-null
    // because it is dereferenced there.
    View root = inflater.inflate(R.layout.pmov_activity_photomovie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovActivityPhotomovieBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. The method returns from inside this block only when every view is found.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      return new PmovActivityPhotomovieBinding((LinearLayout) rootView, back, bottomContainer,
          header, topContainer);
    }
    // Converts the failing numeric ID into its resource name (package:type/entry form) for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
