/*
 * Binds one row layout, rooted at a RelativeLayout, to six typed views: a background image, label
 * text, price text, a radio button, the save20 text and a selection image. SubsProductAdapter
 * creates one binding per view holder through the three-argument inflate with attach set to false,
 * which leaves adding the row to RecyclerView. bind finds the six children in order and throws a
 * NullPointerException naming the first missing one. The adapter then writes to these fields on
 * every bind.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.viewbinding.ViewBinding;

public final class SubsOfferingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView price;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView save20;

  @NonNull
  public final ImageView selected;

  /**
   * The constructor is private; bind calls it only after all six views have been found.
   */
  private SubsOfferingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull TextView itemText, @NonNull TextView price, @NonNull RadioButton radio,
      @NonNull TextView save20, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemText = itemText;
    this.price = price;
    this.radio = radio;
    this.save20 = save20;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsOfferingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsOfferingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so a row inflated for RecyclerView is sized
    // from the list without being added to it here.
    View root = inflater.inflate(2131558615, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsOfferingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup; a break jumps past the constructor with id naming the
    // view that was not found.
    missingId: {
      id = 2131361960;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = 2131362194;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = 2131362375;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = 2131362409;
      TextView save20 = rootView.findViewById(id);
      if (save20 == null) {
        break missingId;
      }

      id = androidx.navigation.ui.R.id.selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new SubsOfferingItemBinding((RelativeLayout) rootView, bg, itemText, price, radio,
          save20, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
