/*
 * Binds the filter panel layout, rooted in a MovieFilterView, to its close button and recycler
 * view. inflate loads the layout detached and optionally attaches it to the parent. bind then
 * looks up both children and throws NullPointerException naming the first absent ID.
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
import com.fenrevio.photomovie.widget.MovieFilterView;

public final class PmovFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final MovieFilterView rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final RecyclerView recyclerview;

  private PmovFilterLayoutBinding(@NonNull MovieFilterView rootView, @NonNull Button close,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public MovieFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind wraps this layout's root. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.pmov_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before recyclerview, so if both are missing the message names close.
    missingId: {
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

      // The cast requires the layout's top element to be a MovieFilterView; otherwise
      // ClassCastException is thrown here.
      return new PmovFilterLayoutBinding((MovieFilterView) rootView, close, recyclerview);
    }
    // getResourceName turns the numeric ID left in id into a readable name for the message. This
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
