/*
 * Gives typed access to the fourteen required views of the preview_fragment layout, whose root is
 * a ScrollView. inflate creates the tree from the layout and passes the root to bind. bind looks
 * up each view by id in a fixed order and builds the holder only when every lookup succeeds;
 * otherwise it throws, naming the first missing id. The fields are final and set once in the
 * private constructor, so one binding always refers to the views of a single inflated tree.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout face;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout insta;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView video;

  @NonNull
  public final RelativeLayout videoContainer;

  private PreviewFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull LinearLayout delete, @NonNull LinearLayout download, @NonNull LinearLayout face,
      @NonNull RelativeLayout header, @NonNull LinearLayout insta, @NonNull LinearLayout loading,
      @NonNull LinearLayout nativeContainer, @NonNull LinearLayout other,
      @NonNull TextView progress, @NonNull LinearLayout share, @NonNull TextView title,
      @NonNull VideoView video, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.back = back;
    this.delete = delete;
    this.download = download;
    this.face = face;
    this.header = header;
    this.insta = insta;
    this.loading = loading;
    this.nativeContainer = nativeContainer;
    this.other = other;
    this.progress = progress;
    this.share = share;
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
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but the root is
    // not attached here. The addView below attaches it only on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only on one from inflate. The root must be a
   * ScrollView, because the cast at the end throws ClassCastException otherwise. Each id must also
   * resolve to a view of the matching field's type.
   */
  @NonNull
  public static PreviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.face;
      LinearLayout face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      // This id is read from another package's R class instead of the app's, so the lookup
      // succeeds only if the view in the layout carries that same id value.
      id = admost.sdk.R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.insta;
      LinearLayout insta = rootView.findViewById(id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = rootView.findViewById(id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.other;
      LinearLayout other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is a TextView here, not a progress bar. findViewById casts to the variable's
      // type, so a view of another class under this id fails with ClassCastException instead of
      // taking the missing-id path.
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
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

      id = R.id.video;
      // The video id is also used in the record layout, where it holds a TextureView; this binding
      // requires a VideoView under it.
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every field marked @NonNull
      // holds a real view.
      return new PreviewFragmentBinding((ScrollView) rootView, back, delete, download, face, header,
          insta, loading, nativeContainer, other, progress, share, title, video, videoContainer);
    }
    // Runs only after a break, when id still holds the value tried last, which is the missing one.
    // For example, if back is found but delete is absent, the message names delete's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
