/*
 * Binds a layout rooted at a ScrollView to eight typed fields: a back image, a confirm button, a
 * header, a loading progress bar, a premium container, a RecyclerView, restore text and a video
 * container. The two inflate overloads load the layout and pass the root to bind. bind resolves
 * the children one by one in declaration order. The first lookup that returns null ends the search
 * with a NullPointerException naming that id, and the binding is built only when every child
 * exists.
 */
package com.zentavex.fxvideoeditor.databinding;

import admost.sdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SubsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout premiumContainer;

  /**
   * bind only finds this RecyclerView and does not give it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restore;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * The constructor is private, so a binding is made only by bind after all eight lookups have
   * succeeded.
   */
  private SubsFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull Button confirm, @NonNull RelativeLayout header, @NonNull ProgressBar loading,
      @NonNull LinearLayout premiumContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView restore, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.header = header;
    this.loading = loading;
    this.premiumContainer = premiumContainer;
    this.recyclerView = recyclerView;
    this.restore = restore;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the layout resource are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the view is added with
    // addView below, so bind receives the new root and not the parent.
    View root = inflater.inflate(2131558614, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the exact missing child; if
    // restore is absent, the earlier six lookups have passed and the message names restore's id.
    missingId: {
      id = 2131361950;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131362023;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = 2131362220;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = 2131362373;
      LinearLayout premiumContainer = rootView.findViewById(id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362397;
      TextView restore = rootView.findViewById(id);
      if (restore == null) {
        break missingId;
      }

      id = 2131362578;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast expects the root to be a ScrollView and throws ClassCastException for any other
      // view class.
      return new SubsFragmentBinding((ScrollView) rootView, back, confirm, header, loading,
          premiumContainer, recyclerView, restore, videoContainer);
    }
    // The id is turned into its resource name so the exception says which view the layout lacks
    // rather than giving only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
