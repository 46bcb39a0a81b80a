// Stand-in for the FFmpegKit library (com.arthenica:ffmpeg-kit, not served): one ffmpeg run, backed by a
// Debian ffmpeg process (see FFmpegKit).
package com.arthenica.ffmpegkit;

public class FFmpegSession implements Session {
    private final long sessionId;
    volatile Process process;
    volatile boolean cancelled;
    volatile ReturnCode returnCode;

    FFmpegSession(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
