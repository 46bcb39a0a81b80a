// Stand-in for the PhotoMovie library (not served): PhotoMovie, photos plus the transition type between them.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

public class PhotoMovie {
    private final PhotoSource photoSource;
    private final PhotoMovieFactory.PhotoMovieType type;

    PhotoMovie(PhotoSource photoSource, PhotoMovieFactory.PhotoMovieType type) {
        this.photoSource = photoSource;
        this.type = type;
    }

    public PhotoSource getPhotoSource() {
        return photoSource;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
