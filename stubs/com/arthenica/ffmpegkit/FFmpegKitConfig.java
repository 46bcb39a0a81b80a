// Stand-in for the FFmpegKit library (com.arthenica:ffmpeg-kit, not served): the one global statistics
// callback, as in the library.
package com.arthenica.ffmpegkit;

public class FFmpegKitConfig {
    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
