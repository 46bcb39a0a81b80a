/*
 * Adds horizontal spacing around RecyclerView items. The item at adapter position 0 gets mSpace on
 * both sides and every other item gets it only on its right, so each gap between neighbours is
 * mSpace wide, not double.
 */
package com.fenrevio.photomovie.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For example, with a space of 8 and three items, the offsets are left 8 and right 8, then
        // 0 and 8, then 0 and 8.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (pos == 0) {
            outRect.left = mSpace;
        }
        outRect.right = mSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only calls super, so this decoration draws nothing of its own.
        super.onDraw(c, parent, state);
    }
}
