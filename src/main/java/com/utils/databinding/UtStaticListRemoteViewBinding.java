/*
 * Binds the ut_static_list_remote_view layout: a LinearLayout root holding six numbered entries,
 * each with its own image, text and LinearLayout container. inflate passes the new root to bind.
 * bind looks up eighteen child views by id in a fixed order and passes them, with the root, to the
 * private constructor, which stores them in public final fields. The root is exposed both through
 * getRoot and through mainLayout.
 */
package com.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.utils.R;

public final class UtStaticListRemoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A field ending in a digit from 1 to 6 comes from the id with the same digit; for example,
   * imageStaticNotif3 comes from R.id.image_static_notif_3.
   */
  @NonNull
  public final ImageView imageStaticNotif1;

  @NonNull
  public final ImageView imageStaticNotif2;

  @NonNull
  public final ImageView imageStaticNotif3;

  @NonNull
  public final ImageView imageStaticNotif4;

  @NonNull
  public final ImageView imageStaticNotif5;

  @NonNull
  public final ImageView imageStaticNotif6;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  /**
   * This is the same object as rootView, not a separate child; bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textStaticNotif1;

  @NonNull
  public final TextView textStaticNotif2;

  @NonNull
  public final TextView textStaticNotif3;

  @NonNull
  public final TextView textStaticNotif4;

  @NonNull
  public final TextView textStaticNotif5;

  @NonNull
  public final TextView textStaticNotif6;

  /**
   * Parameter order must match the argument order in bind; because the types repeat, swapping two
   * ImageView arguments would still compile but store the wrong views.
   */
  private UtStaticListRemoteViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageStaticNotif1, @NonNull ImageView imageStaticNotif2,
      @NonNull ImageView imageStaticNotif3, @NonNull ImageView imageStaticNotif4,
      @NonNull ImageView imageStaticNotif5, @NonNull ImageView imageStaticNotif6,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull LinearLayout mainLayout, @NonNull TextView textStaticNotif1,
      @NonNull TextView textStaticNotif2, @NonNull TextView textStaticNotif3,
      @NonNull TextView textStaticNotif4, @NonNull TextView textStaticNotif5,
      @NonNull TextView textStaticNotif6) {
    this.rootView = rootView;
    this.imageStaticNotif1 = imageStaticNotif1;
    this.imageStaticNotif2 = imageStaticNotif2;
    this.imageStaticNotif3 = imageStaticNotif3;
    this.imageStaticNotif4 = imageStaticNotif4;
    this.imageStaticNotif5 = imageStaticNotif5;
    this.imageStaticNotif6 = imageStaticNotif6;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.mainLayout = mainLayout;
    this.textStaticNotif1 = textStaticNotif1;
    this.textStaticNotif2 = textStaticNotif2;
    this.textStaticNotif3 = textStaticNotif3;
    this.textStaticNotif4 = textStaticNotif4;
    this.textStaticNotif5 = textStaticNotif5;
    this.textStaticNotif6 = textStaticNotif6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtStaticListRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtStaticListRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the return value, and parent only supplies
    // layout params; the explicit addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ut_static_list_remote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtStaticListRemoteViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this order: images, then containers, then texts. id always holds the id of
    // the lookup that just ran, so with layout_2 missing, all six images succeed, layout_1
    // succeeds, and the message names layout_2.
    missingId: {
      id = R.id.image_static_notif_1;
      ImageView imageStaticNotif1 = rootView.findViewById(id);
      // A null result means no view with this id exists in the root or any of its descendants.
      if (imageStaticNotif1 == null) {
        break missingId;
      }

      id = R.id.image_static_notif_2;
      ImageView imageStaticNotif2 = rootView.findViewById(id);
      if (imageStaticNotif2 == null) {
        break missingId;
      }

      id = R.id.image_static_notif_3;
      ImageView imageStaticNotif3 = rootView.findViewById(id);
      if (imageStaticNotif3 == null) {
        break missingId;
      }

      id = R.id.image_static_notif_4;
      ImageView imageStaticNotif4 = rootView.findViewById(id);
      if (imageStaticNotif4 == null) {
        break missingId;
      }

      id = R.id.image_static_notif_5;
      ImageView imageStaticNotif5 = rootView.findViewById(id);
      if (imageStaticNotif5 == null) {
        break missingId;
      }

      id = R.id.image_static_notif_6;
      ImageView imageStaticNotif6 = rootView.findViewById(id);
      if (imageStaticNotif6 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      // mainLayout needs no lookup and leaves id unchanged, because it is the root itself. A root
      // of another type throws ClassCastException here, before any text view is searched.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.text_static_notif_1;
      TextView textStaticNotif1 = rootView.findViewById(id);
      if (textStaticNotif1 == null) {
        break missingId;
      }

      id = R.id.text_static_notif_2;
      TextView textStaticNotif2 = rootView.findViewById(id);
      if (textStaticNotif2 == null) {
        break missingId;
      }

      id = R.id.text_static_notif_3;
      TextView textStaticNotif3 = rootView.findViewById(id);
      if (textStaticNotif3 == null) {
        break missingId;
      }

      id = R.id.text_static_notif_4;
      TextView textStaticNotif4 = rootView.findViewById(id);
      if (textStaticNotif4 == null) {
        break missingId;
      }

      id = R.id.text_static_notif_5;
      TextView textStaticNotif5 = rootView.findViewById(id);
      if (textStaticNotif5 == null) {
        break missingId;
      }

      id = R.id.text_static_notif_6;
      TextView textStaticNotif6 = rootView.findViewById(id);
      if (textStaticNotif6 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainLayout refer to the
      // same view.
      return new UtStaticListRemoteViewBinding((LinearLayout) rootView, imageStaticNotif1,
          imageStaticNotif2, imageStaticNotif3, imageStaticNotif4, imageStaticNotif5,
          imageStaticNotif6, layout1, layout2, layout3, layout4, layout5, layout6, mainLayout,
          textStaticNotif1, textStaticNotif2, textStaticNotif3, textStaticNotif4, textStaticNotif5,
          textStaticNotif6);
    }
    // findViewById searches the root and its whole subtree, so these ids may sit at any depth;
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
