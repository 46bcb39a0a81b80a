// Stand-in for the FFmpegKit library (com.arthenica:ffmpeg-kit, not served): progress callback.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
