/*
 * Holds typed references to the children of the ut_exit_dialog layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds each child by id and builds the binding through the private
 * constructor. Callers then reach the buttons, texts, background image, guideline and linear
 * layout through public final fields.
 */
package com.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.utils.R;

public final class UtExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayout;

  private UtExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnExit, @NonNull ImageView dialogBg, @NonNull TextView dialogText,
      @NonNull TextView dialogTitle, @NonNull Guideline guideline2,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.dialogBg = dialogBg;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.guideline2 = guideline2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while
    // parent still supplies layout params; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.ut_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtExitDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found; for example, if btnExit is absent, id is R.id.btnExit when the code below runs.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      ImageView dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new UtExitDialogBinding((ConstraintLayout) rootView, btnCancel, btnExit, dialogBg,
          dialogText, dialogTitle, guideline2, linearLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
