/*
 * View binding for a two-button dialog layout: cancel and exit Buttons, three Guidelines, an icon
 * ImageView and a line ImageView, all under a ConstraintLayout root. inflate inflates the layout
 * and passes its root to bind. bind checks all seven children before it builds anything. Nothing
 * is cached, so each call creates a new binding over the given root.
 */
package com.zentavex.fxvideoeditor.databinding;

import admost.sdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class FragmentExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button exit;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView line;

  private FragmentExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button exit, @NonNull Guideline guideline0, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView icon, @NonNull ImageView line) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.exit = exit;
    this.guideline0 = guideline0;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.icon = icon;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout attributes are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added afterwards
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Seven lookups run in field order; if guideline2 is absent, id holds guideline2's ID at the
      // break and that is the name reported, even if later views are absent as well.
      id = 2131361989;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131362104;
      Button exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = 2131362152;
      // Guidelines are required like visible views, so a layout without them cannot be bound even
      // though they draw nothing.
      Guideline guideline0 = rootView.findViewById(id);
      if (guideline0 == null) {
        break missingId;
      }

      id = 2131362153;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = 2131362154;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362219;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here after all seven children were found.
      return new FragmentExitDialogBinding((ConstraintLayout) rootView, cancel, exit, guideline0,
          guideline2, guideline3, icon, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
