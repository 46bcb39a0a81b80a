/*
 * Binds a layout rooted at a LinearLayout to eleven typed view fields: back and blurred background
 * images, a confirm button, a header, a loading container, a premium container, price text with
 * its own progress bar, a title, a VideoView and the video's container. inflate loads the layout
 * and hands the root to bind. bind checks each id in declaration order and stops at the first one
 * that is missing. Either every field is set or no binding exists, so callers can use the fields
 * without null checks.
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
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemIapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView blurredBg;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RelativeLayout header;

  /**
   * Here loading is a LinearLayout, while SubsFragmentBinding binds the same id as a ProgressBar;
   * each layout decides the view class behind it.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout premiumContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar priceLoading;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView video;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * Private, so an instance exists only once bind has found all eleven views.
   */
  private ItemIapFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView blurredBg, @NonNull Button confirm, @NonNull RelativeLayout header,
      @NonNull LinearLayout loading, @NonNull LinearLayout premiumContainer,
      @NonNull TextView price, @NonNull ProgressBar priceLoading, @NonNull TextView title,
      @NonNull VideoView video, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.back = back;
    this.blurredBg = blurredBg;
    this.confirm = confirm;
    this.header = header;
    this.loading = loading;
    this.premiumContainer = premiumContainer;
    this.price = price;
    this.priceLoading = priceLoading;
    this.title = title;
    this.video = video;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens on the next
    // lines when attachToParent is true.
    View root = inflater.inflate(2131558512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the constructor and reaches the throw with id still set to
    // the view that failed.
    missingId: {
      id = 2131361950;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131361963;
      ImageView blurredBg = rootView.findViewById(id);
      if (blurredBg == null) {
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
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = 2131362373;
      LinearLayout premiumContainer = rootView.findViewById(id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = 2131362375;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = 2131362376;
      ProgressBar priceLoading = rootView.findViewById(id);
      if (priceLoading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362577;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of taking the null branch.
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = 2131362578;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemIapFragmentBinding((LinearLayout) rootView, back, blurredBg, confirm, header,
          loading, premiumContainer, price, priceLoading, title, video, videoContainer);
    }
    // getResourceName turns the id into its resource name for the message and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
