/*
 * Holds typed references to the views of the record_fragment layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up nine child
 * views by id and throws on the first one missing. The main field is not looked up: it is the root
 * itself, so main and getRoot() return the same object.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentavex.fxvideoeditor.R;

public final class RecordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button flip;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button record;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextureView video;

  private RecordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull Button cancel, @NonNull Button flip,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progress, @NonNull Button record,
      @NonNull LinearLayout textContainer, @NonNull TextView textCounter,
      @NonNull TextView textDescription, @NonNull TextureView video) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cancel = cancel;
    this.flip = flip;
    this.main = main;
    this.progress = progress;
    this.record = record;
    this.textContainer = textContainer;
    this.textCounter = textCounter;
    this.textDescription = textDescription;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Its cast for main sits among the lookups, so a root of
   * another type throws ClassCastException once the first three views are found, not at the end.
   */
  @NonNull
  public static RecordFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_preview;
      PreviewView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The flip id comes from the ConstraintLayout library's R class, so the layout's button must
      // carry that library id for this lookup to find it.
      id = androidx.constraintlayout.widget.R.id.flip;
      Button flip = rootView.findViewById(id);
      if (flip == null) {
        break missingId;
      }

      // Needs no lookup and no null check, since the root fills the main slot; this step can never
      // take the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      // progress here must be a ProgressBar, while the preview layout uses the same name for a
      // TextView. The variable's type decides which class findViewById casts to.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record;
      Button record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_counter;
      TextView textCounter = rootView.findViewById(id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.video;
      // video must be a TextureView in this layout. A VideoView under the same id is not a
      // TextureView, so it would throw ClassCastException here.
      TextureView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new RecordFragmentBinding((ConstraintLayout) rootView, cameraPreview, cancel, flip,
          main, progress, record, textContainer, textCounter, textDescription, video);
    }
    // id still holds the value from the failed step. For example, if cancel is absent, the message
    // names cancel's id even though cameraPreview was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
