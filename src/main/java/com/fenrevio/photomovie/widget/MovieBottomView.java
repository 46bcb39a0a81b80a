/*
 * A plain LinearLayout subclass: its constructors only pass context, attributes and style to the
 * parent, giving the bar's layout a type of its own.
 */
package com.fenrevio.photomovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the editor's bottom bar (filter, music, transition, next).
 */
public class MovieBottomView extends LinearLayout {
    public MovieBottomView(Context context) {
        super(context);
    }

    public MovieBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
