/*
 * Binds the items_fragment layout to typed fields for its back button, category name text, header
 * row, list and root. Every instance is created through bind, either directly or through inflate.
 * bind returns an instance only when each required child resolves, so the fields are non-null for
 * the object's lifetime.
 */
package com.zentavex.fxvideoeditor.databinding;

import com.zentavex.fxvideoeditor.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemsFragmentBinding implements ViewBinding {
  /**
   * The same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView catname;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView catname, @NonNull LinearLayout header, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.catname = catname;
    this.header = header;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-style layout params while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.items_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.catname;
      TextView catname = rootView.findViewById(id);
      if (catname == null) {
        break missingId;
      }

      id = admost.sdk.R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a lookup, so it fails with
      // ClassCastException rather than the missing-view error below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemsFragmentBinding((ConstraintLayout) rootView, back, catname, header, main,
          recyclerView);
    }
    // Example: if back and catname are found but header is missing, id holds the header id when
    // the break fires, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
