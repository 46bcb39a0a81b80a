/*
 * Binds the item_cats layout, whose root must be a CardView, to one final field per required child
 * view. Both inflate overloads inflate the layout and hand the result to bind. bind looks up five
 * children in order and either builds the instance or throws, naming the first child not found.
 */
package com.zentavex.fxvideoeditor.databinding;

import com.zentavex.fxvideoeditor.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCatsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  private ItemCatsBinding(@NonNull CardView rootView, @NonNull TextView count,
      @NonNull ImageView img, @NonNull ImageView imgBg, @NonNull TextView name,
      @NonNull LinearLayout nameContainer) {
    this.rootView = rootView;
    this.count = count;
    this.img = img;
    this.imgBg = imgBg;
    this.name = name;
    this.nameContainer = nameContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, comes back. Adding it to parent
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: any break skips the constructor call and drops to the error path below,
    // with id holding the id of the failed lookup.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemCatsBinding((CardView) rootView, count, img, imgBg, name, nameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
