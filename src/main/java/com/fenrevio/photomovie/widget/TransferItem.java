package com.fenrevio.photomovie.widget;

import com.hw.photomovie.PhotoMovieFactory;

/**
 * index must equal the item's position in the transition list, because the fragment compares it
 * with the selected position.
 */
public class TransferItem {
    public String label;
    public int index;
    /**
     * The transition type the movie is rebuilt with when this item is chosen.
     */
    public PhotoMovieFactory.PhotoMovieType type;

    public TransferItem(int index,String label,PhotoMovieFactory.PhotoMovieType type){
        this.index = index;
        this.label  = label;
        this.type = type;
    }
}
