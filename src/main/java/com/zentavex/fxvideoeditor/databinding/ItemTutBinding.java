/*
 * Gives typed access to the item_tut layout, a ConstraintLayout holding a Guideline, two
 * ImageViews and two TextViews. An instance is always created through bind, either directly or
 * after one of the inflate overloads. bind refuses to build an instance unless every required
 * child is found under the root.
 */
package com.zentavex.fxvideoeditor.databinding;

import com.zentavex.fxvideoeditor.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ItemTutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tutDesc;

  @NonNull
  public final ImageView tutImg;

  @NonNull
  public final TextView tutTitle;

  private ItemTutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageView2, @NonNull TextView tutDesc, @NonNull ImageView tutImg,
      @NonNull TextView tutTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.tutDesc = tutDesc;
    this.tutImg = tutImg;
    this.tutTitle = tutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload, the same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_tut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // First lookup: if the Guideline is absent, the error names guideline and no further ids are
      // checked.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tutDesc;
      TextView tutDesc = rootView.findViewById(id);
      if (tutDesc == null) {
        break missingId;
      }

      id = R.id.tutImg;
      ImageView tutImg = rootView.findViewById(id);
      if (tutImg == null) {
        break missingId;
      }

      id = R.id.tutTitle;
      TextView tutTitle = rootView.findViewById(id);
      if (tutTitle == null) {
        break missingId;
      }

      return new ItemTutBinding((ConstraintLayout) rootView, guideline, imageView2, tutDesc, tutImg,
          tutTitle);
    }
    // id is the last one assigned before the break. For example, it is tutImg when guideline,
    // imageView2 and tutDesc were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
