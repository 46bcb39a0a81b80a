// Stand-in for the PhotoMovie library (not served): LutMovieFilter with its five built-in looks, as ffmpeg filters.
package com.hw.photomovie.moviefilter;

public class LutMovieFilter implements IMovieFilter {
    public enum LutType {
        A("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
        B("eq=saturation=1.6"),
        C("eq=brightness=0.06:contrast=1.2"),
        D("colorbalance=bs=0.3"),
        E("curves=preset=vintage");

        final String filter;

        LutType(String filter) {
            this.filter = filter;
        }
    }

    private final LutType type;

    public LutMovieFilter(LutType type) {
        this.type = type;
    }

    @Override
    public String ffmpegFilter() {
        return type.filter;
    }
}
