// Stand-in for SimpleRatingBar's BaseRatingBar (com.willy.ratingbar, not served): a row of five
// plain star views; tapping star n sets the rating to n (whole-star steps) and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final int numStars = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < numStars; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(36);
            star.setGravity(Gravity.CENTER);
            star.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            final int value = i + 1;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star);
        }
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(numStars, Math.round(rating)));
        updateStars();
        if (listener != null) {
            listener.onRatingChange(this, this.rating, fromUser);
        }
    }

    public float getRating() {
        return rating;
    }

    public int getNumStars() {
        return numStars;
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFB300 : Color.LTGRAY);
        }
    }
}
