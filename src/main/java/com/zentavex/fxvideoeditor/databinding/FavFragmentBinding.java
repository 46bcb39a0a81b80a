/*
 * View binding for a list screen with a header row (back ImageView and title TextView in a
 * RelativeLayout), a RecyclerView and a LinearLayout used when there is no data. The
 * ConstraintLayout root is also exposed as main. inflate builds the views and hands them to bind.
 * bind resolves the five children in a fixed order and either returns them together or throws
 * naming the first missing ID.
 */
package com.zentavex.fxvideoeditor.databinding;

import admost.sdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FavFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FavFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout header, @NonNull ConstraintLayout main,
      @NonNull LinearLayout noDataContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.main = main;
    this.noDataContainer = noDataContainer;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so a null parent with true throws
    // NullPointerException.
    View root = inflater.inflate(2131558501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookup order is back, header, noDataContainer, recyclerView, title; with header and title
      // both missing, the exception reports header's resource name, since id still holds header's
      // value when the break runs.
      id = 2131361948;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it is never the cause of the missing-view
      // exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = 2131362348;
      LinearLayout noDataContainer = rootView.findViewById(id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById infers TextView from the assignment, so a view with this ID but another type
      // throws ClassCastException rather than reaching the null check.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FavFragmentBinding((ConstraintLayout) rootView, back, header, main,
          noDataContainer, recyclerView, title);
    }
    // getResourceName turns the numeric ID kept in id into a readable package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
