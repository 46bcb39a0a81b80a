/*
 * Binds the pmov_transfer_layout layout, whose root is a MovieTransferView, exposing its close
 * Button and RecyclerView as final fields. The inflate overloads load the layout and hand the root
 * to bind. bind finds both children by id, casts the root and builds the instance; any missing
 * child ends in a NullPointerException naming its resource.
 */
package com.fenrevio.photomovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrevio.photomovie.R;
import com.fenrevio.photomovie.widget.MovieTransferView;

public final class PmovTransferLayoutBinding implements ViewBinding {
  @NonNull
  private final MovieTransferView rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final RecyclerView recyclerview;

  private PmovTransferLayoutBinding(@NonNull MovieTransferView rootView, @NonNull Button close,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public MovieTransferView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovTransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so root is the MovieTransferView itself; parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.pmov_transfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovTransferLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // close is checked before recyclerview, so if both are missing the message names close.
      id = R.id.close;
      Button close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Only a MovieTransferView root passes this cast; any other root throws a ClassCastException
      // after both lookups succeed.
      return new PmovTransferLayoutBinding((MovieTransferView) rootView, close, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
