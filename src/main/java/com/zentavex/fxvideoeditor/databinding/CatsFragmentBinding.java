/*
 * View binding for a screen with an app-name TextView, a BottomNavigationView and a RecyclerView
 * under a ConstraintLayout root. inflate creates the view tree and delegates to bind, which
 * resolves each child by ID in a fixed order. It then exposes the children as final fields, with
 * the root itself exposed again as main. A caller gets either a fully populated binding or an
 * exception naming the first ID that could not be found.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class CatsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  private CatsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appname,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appname = appname;
    this.bottomNav = bottomNav;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that skips any parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, and it needs a non-null
    // parent.
    View root = inflater.inflate(2131558476, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run appname, bottomNav, recyclerView; if both appname and recyclerView are absent,
      // the exception names appname's ID because the first break wins.
      id = 2131361938;
      TextView appname = rootView.findViewById(id);
      if (appname == null) {
        break missingId;
      }

      id = 2131361965;
      BottomNavigationView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      // main needs no lookup: it is the root view cast, so main and getRoot() return the same
      // object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as main.
      return new CatsFragmentBinding((ConstraintLayout) rootView, appname, bottomNav, main,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
