/*
 * Binds the layout_notif layout to typed fields; it uses the same three TextView ids under a
 * RelativeLayout root as layout_notif_big. Callers get an instance from inflate or bind. bind runs
 * the id lookups in order, and only a fully resolved set of views produces an object.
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

public final class LayoutNotifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amazing;

  @NonNull
  public final TextView effects;

  @NonNull
  public final TextView start;

  private LayoutNotifBinding(@NonNull RelativeLayout rootView, @NonNull TextView amazing,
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
  public static LayoutNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set. For example, a missing effects view leaves
    // id at R.id.effects, and start is never looked up.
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

      return new LayoutNotifBinding((RelativeLayout) rootView, amazing, effects, start);
    }
    // getResourceName converts the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
