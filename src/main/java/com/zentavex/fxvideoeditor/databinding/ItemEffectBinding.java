/*
 * Wraps the item_effect layout in an object with one final reference per required child, including
 * a ToggleButton and several TextViews under a CardView root. inflate builds the view tree and
 * calls bind, and bind may also be called on a view inflated elsewhere. bind checks eight ids in a
 * fixed order and returns only if all are found, so every public field is non-null once an
 * instance exists.
 */
package com.zentavex.fxvideoeditor.databinding;

import com.zentavex.fxvideoeditor.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemEffectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ToggleButton actionLike;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView view;

  private ItemEffectBinding(@NonNull CardView rootView, @NonNull ToggleButton actionLike,
      @NonNull ImageView img, @NonNull ImageView imgBg, @NonNull TextView like,
      @NonNull TextView name, @NonNull LinearLayout nameContainer, @NonNull TextView size,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.actionLike = actionLike;
    this.img = img;
    this.imgBg = imgBg;
    this.like = like;
    this.name = name;
    this.nameContainer = nameContainer;
    this.size = size;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The inflated root is returned and attached
    // separately, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. If both like and size are missing, the break
    // at like fires first, so only like is named.
    missingId: {
      id = R.id.actionLike;
      ToggleButton actionLike = rootView.findViewById(id);
      if (actionLike == null) {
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

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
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

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The CardView cast happens after the lookups, so a missing child is reported before a wrong
      // root type could cause ClassCastException.
      return new ItemEffectBinding((CardView) rootView, actionLike, img, imgBg, like, name,
          nameContainer, size, view);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
