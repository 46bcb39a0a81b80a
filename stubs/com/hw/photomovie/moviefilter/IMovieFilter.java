// Stand-in for the PhotoMovie library (not served): IMovieFilter. The stand-in's filters carry the ffmpeg filter
// the recorder applies instead of a GL shader.
package com.hw.photomovie.moviefilter;

public interface IMovieFilter {
    String ffmpegFilter();
}
