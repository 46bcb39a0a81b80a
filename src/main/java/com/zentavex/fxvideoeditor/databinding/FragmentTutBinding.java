/*
 * View binding for a tutorial screen: a LinearLayout, a next Button, a DotsIndicator, an ImageView
 * and a WrapContentViewPager under a ConstraintLayout root. inflate creates the layout and
 * delegates to bind. bind finds each child by ID and gathers them into the final fields, or throws
 * naming the first ID it could not find.
 */
package com.zentavex.fxvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentavex.fxvideoeditor.ui.tut.WrapContentViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentTutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNative;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final WrapContentViewPager tutPager;

  private FragmentTutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNative, @NonNull Button btnNext, @NonNull DotsIndicator dots,
      @NonNull ImageView imageView2, @NonNull WrapContentViewPager tutPager) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.btnNext = btnNext;
    this.dots = dots;
    this.imageView2 = imageView2;
    this.tutPager = tutPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the addView call below and never by the inflater, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(2131558504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Children are checked in the order bottomNative, btnNext, dots, imageView2, tutPager; a
      // layout lacking both dots and tutPager reports dots.
      id = 2131361963;
      LinearLayout bottomNative = rootView.findViewById(id);
      if (bottomNative == null) {
        break missingId;
      }

      id = 2131361978;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = 2131362069;
      DotsIndicator dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = 2131362172;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362577;
      // The generic findViewById casts to WrapContentViewPager, so the layout must declare that
      // custom class under this ID, not a plain ViewPager.
      WrapContentViewPager tutPager = rootView.findViewById(id);
      if (tutPager == null) {
        break missingId;
      }

      // The root cast is the last check; a non-ConstraintLayout root throws ClassCastException
      // here.
      return new FragmentTutBinding((ConstraintLayout) rootView, bottomNative, btnNext, dots,
          imageView2, tutPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
