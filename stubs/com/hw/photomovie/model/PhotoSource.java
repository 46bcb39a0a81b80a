// Stand-in for the PhotoMovie library (not served): PhotoSource, the photos of a movie.
package com.hw.photomovie.model;

import java.util.List;

public class PhotoSource {
    private final List<PhotoData> photos;

    public PhotoSource(List<PhotoData> photos) {
        this.photos = photos;
    }

    public List<PhotoData> getSourceData() {
        return photos;
    }
}
