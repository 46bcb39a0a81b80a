package com.fenrevio.photomovie.widget;

import com.hw.photomovie.PhotoMovieFactory;

public class FilterItem2 {
    public String label;
    public int code;
    /**
     * The filter effect applied for this item, kept alongside its display label and numeric code.
     */
    public PhotoMovieFactory.PhotoMovieType effect;

    /**
     * The id argument is stored in the field named code, not in a field named id.
     */
    public FilterItem2(int id,String label,PhotoMovieFactory.PhotoMovieType effect){
        this.code = id;
        this.label  = label;
        this.effect = effect;
    }
}
