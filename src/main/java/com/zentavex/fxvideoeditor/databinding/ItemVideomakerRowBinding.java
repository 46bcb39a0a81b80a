/*
 * Holds references to the item_videomaker_row layout: a CardView root with a background image, a
 * text view and a video icon. inflate creates the view tree and passes it to bind. bind finds the
 * three children in order and throws if any is absent, so callers never receive a partly filled
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemVideomakerRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView videoIcon;

  private ItemVideomakerRowBinding(@NonNull CardView rootView, @NonNull ImageView imgBg,
      @NonNull TextView text, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.text = text;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideomakerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideomakerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false; addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_videomaker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideomakerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the layout's text view must carry that id
      // for the lookup to succeed.
      id = admost.sdk.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      return new ItemVideomakerRowBinding((CardView) rootView, imgBg, text, videoIcon);
    }
    // Reached after the first null lookup, with id naming that view; for example, videoIcon when
    // imgBg and text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
