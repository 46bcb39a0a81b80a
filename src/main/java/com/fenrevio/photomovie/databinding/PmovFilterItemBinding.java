/*
 * Binds one filter item layout, a FrameLayout holding a circular thumbnail, a text label and two
 * image views, to typed fields. inflate loads the layout detached, optionally adds it to the
 * parent, and passes it to bind. bind resolves the four child IDs in order and throws
 * NullPointerException naming the first one missing. The resulting object is an immutable holder,
 * and getRoot returns the FrameLayout.
 */
package com.fenrevio.photomovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrevio.photomovie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PmovFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView filterCheck;

  @NonNull
  public final CircleImageView filterImg;

  @NonNull
  public final TextView filterTxt;

  @NonNull
  public final ImageView selected;

  private PmovFilterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView filterCheck,
      @NonNull CircleImageView filterImg, @NonNull TextView filterTxt,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.filterCheck = filterCheck;
    this.filterImg = filterImg;
    this.filterTxt = filterTxt;
    this.selected = selected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater, but attaching is deferred. As a result, the returned
    // binding always wraps the item root rather than the parent.
    View root = inflater.inflate(R.layout.pmov_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so after a break id names exactly the view that
    // was not found. For example, if filter_check and filter_img exist but the label is absent,
    // the message names filter_txt.
    missingId: {
      id = R.id.filter_check;
      ImageView filterCheck = rootView.findViewById(id);
      if (filterCheck == null) {
        break missingId;
      }

      id = R.id.filter_img;
      CircleImageView filterImg = rootView.findViewById(id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filter_txt;
      TextView filterTxt = rootView.findViewById(id);
      if (filterTxt == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different top-level element type raises
      // ClassCastException here after all four lookups succeed.
      return new PmovFilterItemBinding((FrameLayout) rootView, filterCheck, filterImg, filterTxt,
          selected);
    }
    // Runs only after a break and turns the numeric id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
