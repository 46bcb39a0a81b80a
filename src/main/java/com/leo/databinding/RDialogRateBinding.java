/*
 * Binds the rate dialog layout. inflate builds the view tree, and bind looks up each required
 * child by id, throwing NullPointerException with the resource name of the first missing view. The
 * root must itself be a MotionLayout, and it is exposed both by getRoot and as rootLayout. Besides
 * the views, the binding carries a lifecycle owner and a BaseRateDialog that callers set and read;
 * nothing in this class uses them.
 */
package com.leo.databinding;

import com.leo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.cyrilix.BaseRateDialog;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binding of r_dialog_rate (RateDialog). Besides the views it holds the two layout variables
 * RateDialog sets, the lifecycle owner and the dialog.
 */
public final class RDialogRateBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button btnMaybeLater;

  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final Button btnSendFeedback;

  @NonNull
  public final ImageView dismissDialog;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final PowerSpinnerView fbSpinner;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScaleRatingBar rateBar;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final MotionLayout rootLayout;

  /**
   * Stays null until setLifecycleOwner is called; this class only stores it.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * Stays null until setDialog is called; this class only stores it.
   */
  @Nullable
  private BaseRateDialog dialog;

  private RDialogRateBinding(@NonNull MotionLayout rootView, @NonNull Button btnMaybeLater,
      @NonNull Button btnRateNow, @NonNull Button btnSendFeedback,
      @NonNull ImageView dismissDialog, @NonNull EditText edtFeedback,
      @NonNull PowerSpinnerView fbSpinner, @NonNull ImageView header,
      @NonNull LinearLayout linearLayout3, @NonNull ScaleRatingBar rateBar,
      @NonNull TextView rateTitle, @NonNull MotionLayout rootLayout) {
    this.rootView = rootView;
    this.btnMaybeLater = btnMaybeLater;
    this.btnRateNow = btnRateNow;
    this.btnSendFeedback = btnSendFeedback;
    this.dismissDialog = dismissDialog;
    this.edtFeedback = edtFeedback;
    this.fbSpinner = fbSpinner;
    this.header = header;
    this.linearLayout3 = linearLayout3;
    this.rateBar = rateBar;
    this.rateTitle = rateTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @Nullable
  public BaseRateDialog getDialog() {
    return dialog;
  }

  public void setDialog(@Nullable BaseRateDialog dialog) {
    this.dialog = dialog;
  }

  @NonNull
  public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand, so bind receives the layout's own
    // root; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.r_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDialogRateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // exception below.
    missingId: {
      id = R.id.btn_maybe_later;
      Button btnMaybeLater = rootView.findViewById(id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      Button btnRateNow = rootView.findViewById(id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.btn_send_feedback;
      Button btnSendFeedback = rootView.findViewById(id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.dismiss_dialog;
      ImageView dismissDialog = rootView.findViewById(id);
      if (dismissDialog == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      EditText edtFeedback = rootView.findViewById(id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.fb_spinner;
      PowerSpinnerView fbSpinner = rootView.findViewById(id);
      if (fbSpinner == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      ScaleRatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = rootView.findViewById(id);
      if (rateTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a MotionLayout.
      MotionLayout rootLayout = (MotionLayout) rootView;

      // The same root object fills both rootView and rootLayout.
      return new RDialogRateBinding((MotionLayout) rootView, btnMaybeLater, btnRateNow,
          btnSendFeedback, dismissDialog, edtFeedback, fbSpinner, header, linearLayout3, rateBar,
          rateTitle, rootLayout);
    }
    // Turns the missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
