/*
 * Provides typed references to the views of the settings_fragment layout, rooted in a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind looks up ten child
 * views by id and throws on the first one missing; main is not looked up but set to the root
 * itself. Every field is final, so the references stay fixed once the binding exists.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentavex.fxvideoeditor.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adSettings;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchCompat easyAccess;

  @NonNull
  public final LinearLayout easyAccessContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adSettings, @NonNull ImageView back, @NonNull SwitchCompat easyAccess,
      @NonNull LinearLayout easyAccessContainer, @NonNull RelativeLayout header,
      @NonNull LinearLayout list, @NonNull ConstraintLayout main,
      @NonNull LinearLayout nativeContainer, @NonNull LinearLayout rate, @NonNull LinearLayout share,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adSettings = adSettings;
    this.back = back;
    this.easyAccess = easyAccess;
    this.easyAccessContainer = easyAccessContainer;
    this.header = header;
    this.list = list;
    this.main = main;
    this.nativeContainer = nativeContainer;
    this.rate = rate;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing, only the first one is reported.
   * The root must be a ConstraintLayout for the casts to succeed.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_settings;
      LinearLayout adSettings = rootView.findViewById(id);
      if (adSettings == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // easyAccess must be a SwitchCompat. A platform Switch under this id is a different class,
      // so it would throw ClassCastException here.
      id = R.id.easy_access;
      SwitchCompat easyAccess = rootView.findViewById(id);
      if (easyAccess == null) {
        break missingId;
      }

      id = R.id.easy_access_container;
      LinearLayout easyAccessContainer = rootView.findViewById(id);
      if (easyAccessContainer == null) {
        break missingId;
      }

      // header and title use ids from another package's R class. The views in the layout must
      // carry those exact id values to be found.
      id = admost.sdk.R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Uses the root without a lookup, so main can never be the missing view. If the root is not
      // a ConstraintLayout, this cast throws once the first six views have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_container;
      LinearLayout nativeContainer = rootView.findViewById(id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = admost.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView behind getRoot() and as main, so both give the same
      // ConstraintLayout.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, adSettings, back, easyAccess,
          easyAccessContainer, header, list, main, nativeContainer, rate, share, title);
    }
    // id still holds the failing step's value. For example, if rate is absent, rate's id is named
    // even though the views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
