package com.fenrevio.photomovie.widget;

import com.hw.photomovie.f.b;
import com.hw.photomovie.f.c;
import com.hw.photomovie.f.d_2;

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
     * Builds a new filter instance on each call for this item's type.
     */
    public d_2 createFilter() {
        switch (filter) {
            case GRAY:
                return new c();
            case SNOW:
                return new com.hw.photomovie.f.g_2();
            case CAMEO:
                return new b();
            case KUWAHARA:
                return new com.hw.photomovie.f.e_2();
            case LUT1:
                // LUT1 to LUT5 use the same class, differing only by the constant passed in.
                return new com.hw.photomovie.f.f_2(com.hw.photomovie.f.f_2.b.A);
            case LUT2:
                return new com.hw.photomovie.f.f_2(com.hw.photomovie.f.f_2.b.B);
            case LUT3:
                return new com.hw.photomovie.f.f_2(com.hw.photomovie.f.f_2.b.C);
            case LUT4:
                return new com.hw.photomovie.f.f_2(com.hw.photomovie.f.f_2.b.D);
            case LUT5:
                return new com.hw.photomovie.f.f_2(com.hw.photomovie.f.f_2.b.E);
        }
        // Reached for any type not listed above, so callers must handle null.
        return null;
    }
}
