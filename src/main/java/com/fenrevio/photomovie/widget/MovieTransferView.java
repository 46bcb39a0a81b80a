/*
 * A plain FrameLayout subclass: its constructors only forward context, attributes and style,
 * giving the transition panel's layout its own root type.
 */
package com.fenrevio.photomovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the editor's transition list panel (close, recyclerview).
 */
public class MovieTransferView extends FrameLayout {
    public MovieTransferView(Context context) {
        super(context);
    }

    public MovieTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieTransferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
