/*
 * A plain FrameLayout subclass: its constructors only forward context, attributes and style,
 * giving the filter panel's layout its own root type.
 */
package com.fenrevio.photomovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the editor's filter list panel (close, recyclerview).
 */
public class MovieFilterView extends FrameLayout {
    public MovieFilterView(Context context) {
        super(context);
    }

    public MovieFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
