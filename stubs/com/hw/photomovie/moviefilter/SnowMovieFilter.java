// Stand-in for the PhotoMovie library (not served): SnowMovieFilter, as an ffmpeg filter for the recorder.
package com.hw.photomovie.moviefilter;

public class SnowMovieFilter implements IMovieFilter {
    @Override
    public String ffmpegFilter() {
        return "noise=alls=60:allf=t+u";
    }
}
