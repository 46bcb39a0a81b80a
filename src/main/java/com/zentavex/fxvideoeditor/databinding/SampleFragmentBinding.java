/*
 * Exposes the nine required views of the sample_fragment layout as typed final fields, with a
 * ScrollView root. inflate creates the tree from the layout and hands the root to bind. bind finds
 * each view by id in field order and constructs the holder only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentavex.fxvideoeditor.R;

public final class SampleFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView blurredBg;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView video;

  @NonNull
  public final RelativeLayout videoContainer;

  private SampleFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull ImageView blurredBg, @NonNull LinearLayout bottom, @NonNull RelativeLayout header,
      @NonNull LinearLayout loading, @NonNull Button start, @NonNull TextView title,
      @NonNull VideoView video, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.back = back;
    this.blurredBg = blurredBg;
    this.bottom = bottom;
    this.header = header;
    this.loading = loading;
    this.start = start;
    this.title = title;
    this.video = video;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. The
    // addView call then attaches it only on request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.sample_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated. Its root must be a ScrollView, or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static SampleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurred_bg;
      ImageView blurredBg = rootView.findViewById(id);
      if (blurredBg == null) {
        break missingId;
      }

      // bottom, header, start and title use ids from another package's R class, while the other
      // views use the app's own. The layout must match each set for its lookups to succeed.
      id = admost.sdk.R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = admost.sdk.R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = admost.sdk.R.id.start;
      // start must be a Button. findViewById casts to the variable's type, so another view class
      // here throws ClassCastException rather than taking the missing-id path.
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = admost.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field holds a real view.
      return new SampleFragmentBinding((ScrollView) rootView, back, blurredBg, bottom, header,
          loading, start, title, video, videoContainer);
    }
    // id holds the value from the failed step. For example, if loading is missing, it is reported
    // even though back through header were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
