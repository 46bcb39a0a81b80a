/*
 * View binding for a small layout whose LinearLayout root holds one LinearLayout, addLay. Unlike
 * the other bindings here, the root is a LinearLayout, so getRoot returns that type. inflate
 * inflates the layout and calls bind, which requires addLay to be present before it wraps both
 * views.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ZaltetorItemAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLay;

  private ZaltetorItemAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLay) {
    this.rootView = rootView;
    this.addLay = addLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZaltetorItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a container, so it comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZaltetorItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view through parent.addView, which fails on a null parent.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaltetorItemAdBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = 2131361899;
      LinearLayout addLay = rootView.findViewById(id);
      if (addLay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after addLay has already
      // been found.
      return new ZaltetorItemAdBinding((LinearLayout) rootView, addLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
