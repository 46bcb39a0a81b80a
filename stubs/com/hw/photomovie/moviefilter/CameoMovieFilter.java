// Stand-in for the PhotoMovie library (not served): CameoMovieFilter, as an ffmpeg filter for the recorder.
package com.hw.photomovie.moviefilter;

public class CameoMovieFilter implements IMovieFilter {
    @Override
    public String ffmpegFilter() {
        return "edgedetect=mode=colormix";
    }
}
