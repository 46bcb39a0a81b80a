// Stand-in for the PhotoMovie library (not served): PhotoData, one photo of a movie, named by its uri.
package com.hw.photomovie.model;

public abstract class PhotoData {
    public static final int STATE_LOCAL = 2;

    protected final String uri;
    protected final int state;

    protected PhotoData(String uri, int state) {
        this.uri = uri;
        this.state = state;
    }

    public String getUri() {
        return uri;
    }
}
