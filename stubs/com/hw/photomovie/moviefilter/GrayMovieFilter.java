// Stand-in for the PhotoMovie library (not served): GrayMovieFilter, as an ffmpeg filter for the recorder.
package com.hw.photomovie.moviefilter;

public class GrayMovieFilter implements IMovieFilter {
    @Override
    public String ffmpegFilter() {
        return "hue=s=0";
    }
}
