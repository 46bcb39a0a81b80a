/*
 * Completes one countdown tick: when the fade-out ends it shows the whole seconds left, truncated
 * so 2950 ms shows 2, and fades the counter back in over 100 ms.
 */
package com.zentavex.fxvideoeditor.ui.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TickFadeListener extends AnimatorListenerAdapter {
    final CountdownTicker ticker;
    final long millisUntilFinished;

    TickFadeListener(CountdownTicker ticker, long millisUntilFinished) {
        this.ticker = ticker;
        this.millisUntilFinished = millisUntilFinished;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ticker.textCounter.setText(String.valueOf(millisUntilFinished / 1000L));
        // Clearing the listener keeps the fade-in from running this handler again.
        ticker.textCounter.animate().alpha(1f).setDuration(100L).setListener(null).start();
    }
}
