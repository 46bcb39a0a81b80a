// Stand-in for the PhotoMovie library (not served): GLTextureMovieRender. Keeps the movie and its filter and shows
// the player's frames on the GLTextureView; the filter is applied when recording (GLMovieRecorder).
package com.hw.photomovie.render;

import android.graphics.Bitmap;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.moviefilter.IMovieFilter;

public class GLTextureMovieRender {
    private final GLTextureView view;
    private IMovieFilter movieFilter;
    private PhotoMovie photoMovie;

    public GLTextureMovieRender(GLTextureView view) {
        this.view = view;
        view.setRenderer(this);
    }

    public void setMovieFilter(IMovieFilter movieFilter) {
        this.movieFilter = movieFilter;
    }

    public IMovieFilter getMovieFilter() {
        return movieFilter;
    }

    public void setPhotoMovie(PhotoMovie photoMovie) {
        this.photoMovie = photoMovie;
    }

    public PhotoMovie getPhotoMovie() {
        return photoMovie;
    }

    public void drawFrame(Bitmap frame) {
        view.setFrame(frame);
    }
}
