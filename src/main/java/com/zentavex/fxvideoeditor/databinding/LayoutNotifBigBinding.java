/*
 * Binds the layout_notif_big layout, a RelativeLayout root with three TextViews, to final fields.
 * inflate builds the view tree and delegates to bind. bind looks up the three text views in order
 * and constructs the instance only if all are present; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.zentavex.fxvideoeditor.databinding;

import com.zentavex.fxvideoeditor.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutNotifBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amazing;

  @NonNull
  public final TextView effects;

  @NonNull
  public final TextView start;

  private LayoutNotifBigBinding(@NonNull RelativeLayout rootView, @NonNull TextView amazing,
      @NonNull TextView effects, @NonNull TextView start) {
    this.rootView = rootView;
    this.amazing = amazing;
    this.effects = effects;
    this.start = start;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; the explicit addView attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notif_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amazing;
      TextView amazing = rootView.findViewById(id);
      if (amazing == null) {
        break missingId;
      }

      id = R.id.effects;
      TextView effects = rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }

      id = admost.sdk.R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported even when the root is not a
      // RelativeLayout.
      return new LayoutNotifBigBinding((RelativeLayout) rootView, amazing, effects, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
