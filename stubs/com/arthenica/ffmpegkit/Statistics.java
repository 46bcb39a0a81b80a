// Stand-in for the FFmpegKit library (com.arthenica:ffmpeg-kit, not served): progress of a run; time is the
// output position in ms (ffmpeg's -progress out_time_us / 1000).
package com.arthenica.ffmpegkit;

public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
