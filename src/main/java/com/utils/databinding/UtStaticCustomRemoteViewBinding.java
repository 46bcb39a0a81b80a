/*
 * Binds the ut_static_custom_remote_view layout, which has a LinearLayout root and one required
 * ImageView, image_custom_notif. The inflate overloads create the view and hand it to bind. bind
 * checks for the image and throws a NullPointerException naming the resource if it is absent.
 */
package com.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.utils.R;

public final class UtStaticCustomRemoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCustomNotif;

  private UtStaticCustomRemoteViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCustomNotif) {
    this.rootView = rootView;
    this.imageCustomNotif = imageCustomNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtStaticCustomRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtStaticCustomRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; the view is added to it afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ut_static_custom_remote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtStaticCustomRemoteViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_custom_notif;
      ImageView imageCustomNotif = rootView.findViewById(id);
      if (imageCustomNotif == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UtStaticCustomRemoteViewBinding((LinearLayout) rootView, imageCustomNotif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
