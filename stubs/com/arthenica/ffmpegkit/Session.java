// Stand-in for the FFmpegKit library (com.arthenica:ffmpeg-kit, not served): the session surface the app reads.
package com.arthenica.ffmpegkit;

public interface Session {
    long getSessionId();

    ReturnCode getReturnCode();
}
