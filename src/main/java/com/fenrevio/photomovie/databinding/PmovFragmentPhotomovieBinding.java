/*
 * Binds the views of the pmov_fragment_photomovie layout to typed final fields so callers reach
 * them without repeated lookups. Either inflate overload loads the layout and passes the root to
 * bind. bind looks up each required child by id, wraps the bottom layout in its own
 * PmovBottomLayoutBinding, and builds the instance only if all six children are found. The private
 * constructor sets every field once, so an instance always holds the views of a single inflated
 * tree.
 */
package com.fenrevio.photomovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hw.photomovie.render.GLTextureView;
import com.fenrevio.photomovie.R;

public final class PmovFragmentPhotomovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GLTextureView glTexture;

  @NonNull
  public final LinearLayout movieAdd;

  @NonNull
  public final Button movieAddFloat;

  @NonNull
  public final PmovBottomLayoutBinding movieBottomLayout;

  @NonNull
  public final ViewStub movieMenuFilterStub;

  @NonNull
  public final ViewStub movieMenuTransferStub;

  private PmovFragmentPhotomovieBinding(@NonNull FrameLayout rootView,
      @NonNull GLTextureView glTexture, @NonNull LinearLayout movieAdd,
      @NonNull Button movieAddFloat, @NonNull PmovBottomLayoutBinding movieBottomLayout,
      @NonNull ViewStub movieMenuFilterStub, @NonNull ViewStub movieMenuTransferStub) {
    this.rootView = rootView;
    this.glTexture = glTexture;
    this.movieAdd = movieAdd;
    this.movieAddFloat = movieAddFloat;
    this.movieBottomLayout = movieBottomLayout;
    this.movieMenuFilterStub = movieMenuFilterStub;
    this.movieMenuTransferStub = movieMenuTransferStub;
  }

  /**
   * Returns the view that bind cast to FrameLayout, so the binding only exists for trees whose
   * root really is a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovFragmentPhotomovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovFragmentPhotomovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then attaching by hand keeps root as the layout's own root rather
    // than the parent, which bind needs. A null parent is allowed only when attachToParent is
    // false, since addView on null throws a NullPointerException.
    View root = inflater.inflate(R.layout.pmov_fragment_photomovie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovFragmentPhotomovieBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the first missing view;
    // the lookup order decides which name is reported when several are absent.
    missingId: {
      id = R.id.gl_texture;
      GLTextureView glTexture = rootView.findViewById(id);
      if (glTexture == null) {
        break missingId;
      }

      id = R.id.movie_add;
      LinearLayout movieAdd = rootView.findViewById(id);
      if (movieAdd == null) {
        break missingId;
      }

      id = R.id.movie_add_float;
      Button movieAddFloat = rootView.findViewById(id);
      if (movieAddFloat == null) {
        break missingId;
      }

      id = R.id.movie_bottom_layout;
      View movieBottomLayout = rootView.findViewById(id);
      if (movieBottomLayout == null) {
        break missingId;
      }
      // The bottom layout is wrapped in its own binding type, so its children are reached through
      // movieBottomLayout.
      PmovBottomLayoutBinding binding_movieBottomLayout = PmovBottomLayoutBinding.bind(movieBottomLayout);

      // The stubs are stored unexpanded; after a ViewStub inflates, it is removed from the
      // hierarchy, so these fields keep referring to the stub and not to its content.
      id = R.id.movie_menu_filter_stub;
      ViewStub movieMenuFilterStub = rootView.findViewById(id);
      if (movieMenuFilterStub == null) {
        break missingId;
      }

      id = R.id.movie_menu_transfer_stub;
      ViewStub movieMenuTransferStub = rootView.findViewById(id);
      if (movieMenuTransferStub == null) {
        break missingId;
      }

      // This runs only after every lookup has succeeded; if the root is not a FrameLayout, the
      // cast throws a ClassCastException here.
      return new PmovFragmentPhotomovieBinding((FrameLayout) rootView, glTexture, movieAdd,
          movieAddFloat, binding_movieBottomLayout, movieMenuFilterStub, movieMenuTransferStub);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
