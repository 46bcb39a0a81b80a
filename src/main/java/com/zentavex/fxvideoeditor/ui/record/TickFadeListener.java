package com.zentavex.fxvideoeditor.ui.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Swaps the counter digit while it is faded out, then fades it back in, so each tick reads as a
 * fade transition.
 */
class TickFadeListener extends AnimatorListenerAdapter {
    final CountdownTicker ticker;
    final long tickMillis;

    TickFadeListener(CountdownTicker ticker, long tickMillis) {
        this.ticker = ticker;
        this.tickMillis = tickMillis;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Integer division truncates; 2,950 ms remaining displays as 2.
        ticker.textCounter.setText(String.valueOf(tickMillis / 1000L));
        ticker.textCounter.animate().alpha(1f).setDuration(100L).setListener(null).start();
    }
}
