/*
 * Binds one pmov_transfer_item view, a FrameLayout holding two AppCompatImageViews, an ImageView
 * and a TextView, to typed final fields. The inflate overloads load the layout and call bind,
 * which resolves the four children in a fixed order. The binding is built only when all four are
 * found; otherwise the first missing id is reported by resource name in a NullPointerException.
 * Each inflate call creates a new view tree and a new binding that holds it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenrevio.photomovie.R;

public final class PmovTransferItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final ImageView transferCheck;

  @NonNull
  public final AppCompatImageView transferImg;

  @NonNull
  public final TextView transferTxt;

  private PmovTransferItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView selected, @NonNull ImageView transferCheck,
      @NonNull AppCompatImageView transferImg, @NonNull TextView transferTxt) {
    this.rootView = rootView;
    this.selected = selected;
    this.transferCheck = transferCheck;
    this.transferImg = transferImg;
    this.transferTxt = transferTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes that need a parent to be resolved are dropped,
    // and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so root is the item's own FrameLayout; attaching
    // happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.pmov_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovTransferItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The order here is selected, transfer_check, transfer_img, transfer_txt; the first of these
    // that is absent is the one named in the exception.
    missingId: {
      id = R.id.selected;
      AppCompatImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.transfer_check;
      ImageView transferCheck = rootView.findViewById(id);
      if (transferCheck == null) {
        break missingId;
      }

      id = R.id.transfer_img;
      AppCompatImageView transferImg = rootView.findViewById(id);
      if (transferImg == null) {
        break missingId;
      }

      id = R.id.transfer_txt;
      TextView transferTxt = rootView.findViewById(id);
      if (transferTxt == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; it runs only after all four lookups succeed.
      return new PmovTransferItemBinding((FrameLayout) rootView, selected, transferCheck,
          transferImg, transferTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
