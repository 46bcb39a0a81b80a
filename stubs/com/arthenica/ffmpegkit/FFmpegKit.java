// Stand-in for the FFmpegKit library (com.arthenica:ffmpeg-kit, not served). It does the real work by
// running Debian's ffmpeg as a process with the same arguments (JVM only: a device has no ffmpeg binary):
// `ffmpeg -hide_banner -nostdin -nostats -progress pipe:1 <args>`. Progress (out_time_us / 1000 ms) goes to
// FFmpegKitConfig's statistics callback, the return code to the completion callback, both on a background
// thread; cancel ends the process and reports 255.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each session runs a separate ffmpeg process on a daemon thread, whereas FFmpegKit runs its
 * bundled native ffmpeg inside the app; a missing binary ends with return code 1.
 */
public class FFmpegKit {
    private static final AtomicLong ids = new AtomicLong(3000);
    private static final Map<Long, FFmpegSession> sessions = new ConcurrentHashMap<>();

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(ids.incrementAndGet());
        sessions.put(session.getSessionId(), session);
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-hide_banner");
        cmd.add("-nostdin");
        cmd.add("-nostats");
        cmd.add("-progress");
        cmd.add("pipe:1");
        cmd.addAll(parseArguments(command));
        Thread thread = new Thread(() -> run(session, cmd, completeCallback), "ffmpegkit-" + session.getSessionId());
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    public static void cancel(long sessionId) {
        FFmpegSession session = sessions.get(sessionId);
        if (session == null) return;
        session.cancelled = true;
        Process process = session.process;
        if (process != null) process.destroy();
    }

    private static void run(FFmpegSession session, List<String> cmd, FFmpegSessionCompleteCallback callback) {
        int rc;
        StringBuilder log = new StringBuilder();
        try {
            if (session.cancelled) throw new InterruptedException("cancelled");
            Process process = new ProcessBuilder(cmd).start();
            session.process = process;
            if (session.cancelled) process.destroy();
            Thread err = new Thread(() -> drain(process.getErrorStream(), log));
            err.setDaemon(true);
            err.start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = out.readLine()) != null) {
                    if (line.startsWith("out_time_us=")) {
                        StatisticsCallback statistics = FFmpegKitConfig.statisticsCallback;
                        try {
                            long us = Long.parseLong(line.substring("out_time_us=".length()).trim());
                            // Only the time is filled in, for example out_time_us=2500000 gives
                            // 2500 ms; the library's Statistics also carries frame number, fps,
                            // size, bitrate and speed.
                            if (statistics != null) statistics.apply(new Statistics((int) (us / 1000)));
                        } catch (NumberFormatException ignored) {
                            // "N/A" before the first frame
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
            rc = process.waitFor();
            err.join(2000);
        } catch (Exception e) {
            log.append(e).append('\n');
            rc = 1;
        }
        if (session.cancelled) rc = ReturnCode.CANCEL;
        else if (rc != 0) System.err.println("FFmpegKit stand-in: ffmpeg rc=" + rc + " for " + cmd + "\n" + log);
        session.returnCode = new ReturnCode(rc);
        sessions.remove(session.getSessionId());
        try {
            if (callback != null) callback.apply(session);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void drain(InputStream in, StringBuilder log) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                synchronized (log) {
                    log.append(line).append('\n');
                }
            }
        } catch (Exception ignored) {
        }
    }

    /** Splits on spaces outside quotes and drops empty tokens, as FFmpegKitConfig.parseArguments does. */
    private static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0;
                else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == ' ') {
                if (current.length() > 0) args.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) args.add(current.toString());
        return args;
    }
}
