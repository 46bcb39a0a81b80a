// Stand-in for the PhotoMovie library (not served): GLMovieRecorder. Instead of recording the GL output it hands on
// to Debian's ffmpeg (ProcessBuilder): each photo shown PHOTO_SECONDS, joined by an xfade transition chosen by the
// movie type, the renderer's filter applied, the music (if any, looped to the movie's length) mixed in, written
// as an H.264 mp4.
package com.hw.photomovie.record;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.moviefilter.IMovieFilter;
import com.hw.photomovie.render.GLTextureMovieRender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GLMovieRecorder {
    private static final int PHOTO_SECONDS = 3;
    private static final int TRANSITION_SECONDS = 1;

    public interface OnRecordListener {
        void onRecordFinish(boolean success);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int width, height, bitRate, frameRate;
    private String outputPath;
    private GLTextureMovieRender renderer;
    private String musicPath;

    public GLMovieRecorder(Context context) {
        this.context = context;
    }

    /**
     * iFrameInterval is ignored here, so ffmpeg's default keyframe spacing applies, whereas the
     * library hands it to its encoder.
     */
    public void configOutput(int width, int height, int bitRate, int frameRate, int iFrameInterval, String outputPath) {
        // x264 needs even sizes; an unmeasured view gets a portrait 720p frame.
        this.width = width > 1 ? width & ~1 : 720;
        this.height = height > 1 ? height & ~1 : 1280;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.outputPath = outputPath;
    }

    public void setDataSource(GLTextureMovieRender renderer) {
        this.renderer = renderer;
    }

    /** A file path or a content/file uri string. */
    public void setMusic(String musicPath) {
        this.musicPath = musicPath;
    }

    public void startRecord(OnRecordListener listener) {
        new Thread(() -> {
            boolean success = record();
            handler.post(() -> listener.onRecordFinish(success));
        }, "GLMovieRecorder").start();
    }

    private boolean record() {
        File work = new File(context.getCacheDir(), "photomovie_record");
        try {
            work.mkdirs();
            PhotoMovie movie = renderer.getPhotoMovie();
            List<PhotoData> photos = movie.getPhotoSource().getSourceData();
            List<String> cmd = new ArrayList<>();
            cmd.add("ffmpeg");
            cmd.add("-y");
            cmd.add("-loglevel");
            cmd.add("error");
            for (int i = 0; i < photos.size(); i++) {
                File photo = copy(photos.get(i).getUri(), new File(work, "photo" + i));
                add(cmd, "-loop", "1", "-framerate", String.valueOf(frameRate), "-t", String.valueOf(PHOTO_SECONDS),
                        "-i", photo.getAbsolutePath());
            }
            if (musicPath != null) {
                File music = musicPath.startsWith("/") ? new File(musicPath) : copy(musicPath, new File(work, "music"));
                add(cmd, "-stream_loop", "-1", "-i", music.getAbsolutePath());
            }
            IMovieFilter filter = renderer.getMovieFilter();
            String extra = filter == null ? "" : "," + filter.ffmpegFilter();
            StringBuilder graph = new StringBuilder();
            for (int i = 0; i < photos.size(); i++) {
                graph.append(String.format("[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                        + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%d,format=yuv420p%s[v%d];",
                        i, width, height, width, height, frameRate, extra, i));
            }
            String last = "v0";
            for (int i = 1; i < photos.size(); i++) {
                graph.append(String.format("[%s][v%d]xfade=transition=%s:duration=%d:offset=%d[x%d];", last, i,
                        transition(movie), TRANSITION_SECONDS, i * (PHOTO_SECONDS - TRANSITION_SECONDS), i));
                last = "x" + i;
            }
            graph.setLength(graph.length() - 1);
            add(cmd, "-filter_complex", graph.toString(), "-map", "[" + last + "]");
            if (musicPath != null) {
                add(cmd, "-map", photos.size() + ":a", "-c:a", "aac", "-shortest");
            }
            add(cmd, "-c:v", "libx264", "-preset", "ultrafast", "-b:v", String.valueOf(bitRate),
                    "-pix_fmt", "yuv420p", "-movflags", "+faststart", outputPath);
            // This runs an external ffmpeg binary found on the PATH, whereas the library encodes
            // on the device with MediaCodec. Without that binary, start() throws IOException and
            // the recording reports failure.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            byte[] log = readAll(process.getInputStream());
            int code = process.waitFor();
            if (code != 0) {
                System.err.println("GLMovieRecorder: ffmpeg exit " + code + "\n" + new String(log));
            }
            return code == 0 && new File(outputPath).length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            File[] files = work.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    private static String transition(PhotoMovie movie) {
        switch (movie.getType()) {
            case THAW: return "dissolve";
            case SCALE: return "zoomin";
            case SCALE_TRANS: return "smoothleft";
            case WINDOW: return "horzopen";
            case VERTICAL_TRANS: return "slideup";
            case GRADIENT: return "fade";
            default: return "slideleft";
        }
    }

    private File copy(String uri, File to) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
             OutputStream out = new FileOutputStream(to)) {
            out.write(readAll(in));
        }
        return to;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void add(List<String> cmd, String... args) {
        java.util.Collections.addAll(cmd, args);
    }
}
