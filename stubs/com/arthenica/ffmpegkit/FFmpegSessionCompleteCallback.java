// Stand-in for the FFmpegKit library (com.arthenica:ffmpeg-kit, not served): called once a run ends.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
