/*
 * Pairs a position and a title with a FilterType and turns that type into an IMovieFilter on
 * demand. createFilter maps each listed type to its filter class, and each of the five LUT types
 * selects a different LutMovieFilter.LutType. A type without a case falls through to null.
 */
package com.fenrevio.photomovie.widget;

import com.hw.photomovie.moviefilter.CameoMovieFilter;
import com.hw.photomovie.moviefilter.GrayMovieFilter;
import com.hw.photomovie.moviefilter.IMovieFilter;
import com.hw.photomovie.moviefilter.KuwaharaMovieFilter;
import com.hw.photomovie.moviefilter.LutMovieFilter;
import com.hw.photomovie.moviefilter.SnowMovieFilter;

public class FilterItem {
    public int index;
    public String title;
    public FilterType filter;

    public FilterItem(int index, String title, FilterType filter) {
        this.index = index;
        this.title = title;
        this.filter = filter;
    }

    /**
     * Each call builds a new filter object, so no two calls share an instance. If filter is null,
     * the switch itself throws a NullPointerException.
     */
    public IMovieFilter createFilter() {
        switch (filter) {
            case GRAY:
                return new GrayMovieFilter();
            case SNOW:
                return new SnowMovieFilter();
            case CAMEO:
                return new CameoMovieFilter();
            case KUWAHARA:
                return new KuwaharaMovieFilter();
            case LUT1:
                return new LutMovieFilter(LutMovieFilter.LutType.A);
            case LUT2:
                return new LutMovieFilter(LutMovieFilter.LutType.B);
            case LUT3:
                return new LutMovieFilter(LutMovieFilter.LutType.C);
            case LUT4:
                return new LutMovieFilter(LutMovieFilter.LutType.D);
            case LUT5:
                return new LutMovieFilter(LutMovieFilter.LutType.E);
        }
        // Reached for any FilterType value that has no case above, so callers must handle a null
        // result.
        return null;
    }
}
