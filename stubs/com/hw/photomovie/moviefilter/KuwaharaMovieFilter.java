// Stand-in for the PhotoMovie library (not served): KuwaharaMovieFilter, as an ffmpeg filter for the recorder.
package com.hw.photomovie.moviefilter;

public class KuwaharaMovieFilter implements IMovieFilter {
    @Override
    public String ffmpegFilter() {
        return "boxblur=3:1";
    }
}
