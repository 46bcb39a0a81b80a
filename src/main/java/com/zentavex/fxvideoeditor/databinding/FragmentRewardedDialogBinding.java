/*
 * View binding for a yes/no dialog layout with three Guidelines, an icon and a line ImageView, and
 * no and yes Buttons under a ConstraintLayout root. inflate builds the views and calls bind. bind
 * looks up the seven children in order and returns a binding only if all are found. The guideline,
 * icon and line lookups use the same ID values as FragmentExitDialogBinding, so the two dialog
 * layouts share those names.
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

public final class FragmentRewardedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  private FragmentRewardedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline0, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView icon, @NonNull ImageView line, @NonNull Button no, @NonNull Button yes) {
    this.rootView = rootView;
    this.guideline0 = guideline0;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.icon = icon;
    this.line = line;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form returns a view that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView, since the inflater is told
    // never to attach.
    View root = inflater.inflate(2131558503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardedDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Order is guideline0, guideline2, guideline3, icon, line, no, yes; a missing no button with
      // yes also missing reports no, because the break leaves id at no's value.
      id = 2131362152;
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

      id = 2131362343;
      // The declared Button type is applied by the generic findViewById, so a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = 2131362621;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root itself; a root of another type fails this cast
      // even after every child lookup has passed.
      return new FragmentRewardedDialogBinding((ConstraintLayout) rootView, guideline0, guideline2,
          guideline3, icon, line, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
