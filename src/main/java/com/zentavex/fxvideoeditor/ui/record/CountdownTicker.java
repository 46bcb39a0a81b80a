/*
 * Drives the record countdown: each tick fades the counter text out over 100 ms and hands the
 * remaining time to a TickFadeListener, which sets the new number and fades it back in; when time
 * runs out it runs the supplied callback.
 */
package com.zentavex.fxvideoeditor.ui.record;

import android.os.CountDownTimer;
import android.widget.TextView;

class CountdownTicker extends CountDownTimer{
    final TextView textCounter;
    final Runnable onFinished;

    CountdownTicker(RecordFragment fragment, long millisInFuture,
                            long countDownInterval, TextView textCounter, Runnable onFinished) {
        // millisInFuture is the whole countdown and countDownInterval the spacing between ticks.
        super(millisInFuture, countDownInterval);
        this.textCounter = textCounter;
        this.onFinished = onFinished;
    }

    @Override
    public void onFinish() {
        onFinished.run();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textCounter
                .animate()
                .alpha(0f)
                .setDuration(100L)
                .setListener(new TickFadeListener(this, millisUntilFinished))
                .start();
    }
}
