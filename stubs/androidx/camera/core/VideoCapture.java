// Stand-in for CameraX's androidx.camera.core.VideoCapture (no served CameraX version has it). There is no
// camera: stopRecording writes a synthetic test-pattern clip with sound (Debian's ffmpeg, JVM only) lasting
// as long as the recording did (SystemClock.elapsedRealtime), then calls onVideoSaved on the given executor.
// As with a real recorder, the output file is created at start; if it is deleted before the clip is
// finished (a cancelled take), the finished clip is dropped.
package androidx.camera.core;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Executor;

public class VideoCapture extends UseCase {
    public static final int ERROR_ENCODER = 1;

    private final int targetRotation;
    private OutputFileOptions options;
    private Executor executor;
    private OnVideoSavedCallback callback;
    private long startedAt;

    VideoCapture(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public void startRecording(@NonNull OutputFileOptions outputFileOptions, @NonNull Executor executor,
                               @NonNull OnVideoSavedCallback callback) {
        this.options = outputFileOptions;
        this.executor = executor;
        this.callback = callback;
        this.startedAt = SystemClock.elapsedRealtime();
        try {
            outputFileOptions.file.createNewFile();
        } catch (java.io.IOException e) {
            callback.onError(ERROR_ENCODER, String.valueOf(e.getMessage()), e);
        }
    }

    public void stopRecording() {
        if (callback == null) return;
        OutputFileOptions options = this.options;
        Executor executor = this.executor;
        OnVideoSavedCallback callback = this.callback;
        this.callback = null;
        // The clip length is the wall time between the start and stop calls, at least 100 ms; for
        // example, 2345 ms gives "-t 2.345". A camera recorder's length comes from the frames it
        // encoded.
        long millis = Math.max(100, SystemClock.elapsedRealtime() - startedAt);
        // rotation 0/180 records portrait frames, 90/270 landscape
        String size = targetRotation % 2 == 0 ? "720x1280" : "1280x720";
        String seconds = String.format(Locale.US, "%.3f", millis / 1000.0);
        File target = options.file;
        File clip = new File(target.getParentFile(), target.getName() + ".rec.mp4");
        Thread thread = new Thread(() -> {
            try {
                Process process = new ProcessBuilder("ffmpeg", "-hide_banner", "-nostdin", "-y",
                        "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=30",
                        "-f", "lavfi", "-i", "sine=frequency=440",
                        "-t", seconds, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                        "-c:a", "aac", clip.getAbsolutePath())
                        .redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                        .start();
                int rc = process.waitFor();
                if (rc != 0) throw new IllegalStateException("ffmpeg rc=" + rc);
                if (!target.exists() || !clip.renameTo(target)) clip.delete();
                executor.execute(() -> callback.onVideoSaved(new OutputFileResults()));
            } catch (Exception e) {
                executor.execute(() -> callback.onError(ERROR_ENCODER, String.valueOf(e.getMessage()), e));
            }
        }, "videocapture");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Keeps only the rotation; the CameraX builder also has setters such as frame rate and bit
     * rate, which this stub lacks.
     */
    public static class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture(targetRotation);
        }
    }

    public static class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        /**
         * Only a File destination exists here; the CameraX builder also accepts a FileDescriptor
         * or a ContentResolver with a Uri.
         */
        public static class Builder {
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
    }
}
