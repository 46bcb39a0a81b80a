/*
 * Binds the bottom bar layout, whose root is a MovieBottomView, to typed fields: filter, music and
 * transfer icons with their text labels, a next button and a container. inflate loads the layout
 * detached, attaches it if asked, and then calls bind. bind checks the eight child IDs in a fixed
 * order and throws on the first one it cannot find. The root view is exposed both through getRoot
 * and through the public root field, and the two refer to the same object.
 */
package com.fenrevio.photomovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenrevio.photomovie.R;
import com.fenrevio.photomovie.widget.MovieBottomView;

public final class PmovBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final MovieBottomView rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatImageView movieFilter;

  @NonNull
  public final TextView movieFilterTxt;

  @NonNull
  public final AppCompatImageView movieMusic;

  @NonNull
  public final TextView movieMusicTxt;

  @NonNull
  public final Button movieNext;

  @NonNull
  public final AppCompatImageView movieTransfer;

  @NonNull
  public final TextView movieTransferTxt;

  /**
   * Same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final MovieBottomView root;

  private PmovBottomLayoutBinding(@NonNull MovieBottomView rootView, @NonNull LinearLayout ll,
      @NonNull AppCompatImageView movieFilter, @NonNull TextView movieFilterTxt,
      @NonNull AppCompatImageView movieMusic, @NonNull TextView movieMusicTxt,
      @NonNull Button movieNext, @NonNull AppCompatImageView movieTransfer,
      @NonNull TextView movieTransferTxt, @NonNull MovieBottomView root) {
    this.rootView = rootView;
    this.ll = ll;
    this.movieFilter = movieFilter;
    this.movieFilterTxt = movieFilterTxt;
    this.movieMusic = movieMusic;
    this.movieMusicTxt = movieMusicTxt;
    this.movieNext = movieNext;
    this.movieTransfer = movieTransfer;
    this.movieTransferTxt = movieTransferTxt;
    this.root = root;
  }

  @Override
  @NonNull
  public MovieBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmovBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmovBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind sees the standalone root. When attachToParent is true,
    // parent must be non-null because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.pmov_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmovBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in declaration order, so when several are missing the message names the
    // earliest. For example, if both movie_music and movie_next are absent, the error reports
    // movie_music.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.movie_filter;
      AppCompatImageView movieFilter = rootView.findViewById(id);
      if (movieFilter == null) {
        break missingId;
      }

      id = R.id.movie_filter_txt;
      TextView movieFilterTxt = rootView.findViewById(id);
      if (movieFilterTxt == null) {
        break missingId;
      }

      id = R.id.movie_music;
      AppCompatImageView movieMusic = rootView.findViewById(id);
      if (movieMusic == null) {
        break missingId;
      }

      id = R.id.movie_music_txt;
      TextView movieMusicTxt = rootView.findViewById(id);
      if (movieMusicTxt == null) {
        break missingId;
      }

      id = R.id.movie_next;
      Button movieNext = rootView.findViewById(id);
      if (movieNext == null) {
        break missingId;
      }

      id = R.id.movie_transfer;
      AppCompatImageView movieTransfer = rootView.findViewById(id);
      if (movieTransfer == null) {
        break missingId;
      }

      id = R.id.movie_transfer_txt;
      TextView movieTransferTxt = rootView.findViewById(id);
      if (movieTransferTxt == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast. Once all child checks pass, a layout whose top
      // element is not a MovieBottomView fails here with ClassCastException.
      MovieBottomView root = (MovieBottomView) rootView;

      return new PmovBottomLayoutBinding((MovieBottomView) rootView, ll, movieFilter, movieFilterTxt,
          movieMusic, movieMusicTxt, movieNext, movieTransfer, movieTransferTxt, root);
    }
    // Reached only through a break, and id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
