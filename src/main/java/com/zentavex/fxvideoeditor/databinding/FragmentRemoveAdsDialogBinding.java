/*
 * Gives typed access to the views of a dialog layout rooted at a ConstraintLayout: a card, a close
 * image, a linear container, a second image, two text views, a separator and a yes button. Callers
 * get an instance from inflate, which loads the layout and passes its root to bind. bind looks up
 * the eight children in a fixed order and either returns the binding or throws a
 * NullPointerException that names the first id it could not find. getRoot returns the same view
 * that bind was given.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentRemoveAdsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView noAds;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView price;

  @NonNull
  public final View separator;

  @NonNull
  public final Button yes;

  /**
   * The constructor is private, so every instance comes from bind after each view has been found.
   */
  private FragmentRemoveAdsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView close, @NonNull LinearLayout linear, @NonNull ImageView noAds,
      @NonNull TextView notes, @NonNull TextView price, @NonNull View separator,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.card = card;
    this.close = close;
    this.linear = linear;
    this.noAds = noAds;
    this.notes = notes;
    this.price = price;
    this.separator = separator;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attach, so the inflated root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558504, parent, false);
    // When attachToParent is true, the root is added to parent here rather than by the inflater,
    // and bind still runs on the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveAdsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, and a break leaves that id in place; if
    // close is absent, for example, the message names close's id even though card was found.
    missingId: {
      id = 2131361994;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = 2131362016;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = 2131362331;
      ImageView noAds = rootView.findViewById(id);
      if (noAds == null) {
        break missingId;
      }

      id = 2131362336;
      TextView notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      id = 2131362375;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = 2131362440;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362604;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentRemoveAdsDialogBinding((ConstraintLayout) rootView, card, close, linear,
          noAds, notes, price, separator, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
