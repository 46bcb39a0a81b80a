/*
 * Renders an effect onto a user video with FFmpegKit. It builds one ffmpeg command that scales the
 * input and the effect clip onto a fixed canvas, can take audio from the effect's audio file and
 * can put a watermark in the bottom-right corner, then runs it asynchronously. The effect clip and
 * audio paths come from EffectFiles at construction. Callers must set both listeners before start,
 * since the progress and completion callbacks call them without a null check. Progress arrives as
 * a whole percent of the effect's duration. Completion is posted to the main thread with the
 * session on success or null on cancel or failure. The session that start returns can be passed to
 * cancelSession.
 */
package com.zentavex.fxvideoeditor.helpers;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.util.Consumer;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.Statistics;
import com.zentavex.fxvideoeditor.model.Effect;

import java.io.File;

public class VideoProcessor {

    private final Effect effect;
    private final String inputPath, outputPath;
    /**
     * A null watermark or audio path leaves that input and its filters out of the command.
     */
    private String watermarkPath;
    private String audioPath;
    private final String effectVideoPath;
    private Consumer<Session> completionListener;
    private Consumer<Integer> progressListener;
    /**
     * Bound to the main looper, so the completion listener runs on the UI thread whatever thread
     * FFmpegKit finishes on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0, so a computed 0% is never reported, and only changed values reach the listener.
     */
    int lastProgress = 0;


    public VideoProcessor(Context context, Effect effect, String videoPath, String waterMarkPath, String outPath) {
        this.effect = effect;
        watermarkPath = waterMarkPath;
        inputPath = videoPath;
        outputPath = outPath;

        audioPath = EffectFiles.getAudioPath(context, effect);
        effectVideoPath = EffectFiles.getEffectPath(context, effect);

        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, Uri.fromFile(new File(videoPath)));
            } finally {
                retriever.release();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    private void postResult(Session result) {
        mainHandler.post(() -> deliverResult(result));
    }


    /**
     * FFmpegKit ends a cancelled session with a cancel return code, which onSessionComplete turns
     * into a null result.
     */
    public static void cancelSession(FFmpegSession session) {
        FFmpegKit.cancel(session.getSessionId());
    }


    // Overlays the effect video on the input video, optionally adding the effect audio and a bottom-right watermark
    private String buildCommand() {

        // Portrait effects render 406 by 720 and landscape ones 720 by 406; the canvas and both
        // video layers use this size.
        int aw = effect.isPortrait() ? 406 : 720;
        int ah = effect.isPortrait() ? 720 : 406;
        int ow = effect.isPortrait() ? 406 : 720;
        int oh = effect.isPortrait() ? 720 : 406;
        int watermarkSize = 60;

        // Inputs are numbered in the order they appear. 0 is the user video and 1 the effect clip
        // read at 30 fps. 2 is the audio file if present, and the watermark comes last.
        final String videoInput = " -i "+ inputPath;
        final String overlayInput = " -r 30 -i "+ effectVideoPath;
        final String audioInput = audioPath == null ? "" : " -i "+ audioPath;
        final String watermarkInput = watermarkPath == null ? "" : " -i "+ watermarkPath;

        // Maps the first video stream of the user video and the first audio stream of input 2, the
        // effect audio. Without that audio no map is given.
        final String map = audioPath == null ? "" : " -c:v copy -map 0:v:0 -map 2:a:0 ";


        final String blackCanvas = " -filter_complex nullsrc=size="+ aw +"x"+ ah +"[base];";
        final String upperLeft = "[0:v]setpts=PTS-STARTPTS,scale="+ aw +":"+ ah +"[upperleft];";
        final String upperRight = "[1:v]setpts=PTS-STARTPTS,scale="+ aw +":"+ ah +"[upperright];";
        // The watermark's input index moves from 2 to 3 when the audio input comes before it.
        final String watermarkScale = watermarkPath == null ? "" : "["+ (audioPath == null ? 2 : 3) +":v]setpts=PTS-STARTPTS,scale="+ watermarkSize +":"+ watermarkSize +"[watermark];";

        // nullsrc never ends, so shortest=1 makes tmp1 last as long as the user video.
        final String tempBlend = "[base][upperleft]overlay=shortest=1:x=0:y=0[tmp1];";
        final String blend = "[tmp1][upperright]overlay=shortest=0:x=0:y=0";
        // Relabels the blend output as tmp2 and lays the 60-pixel watermark over it, 1.5 sizes in
        // from the right and bottom. Landscape example: x = 720 - 90 = 630.0 and y = 406 - 90 =
        // 316.0; the values are doubles, so the .0 goes into the filter. Without a watermark, the
        // blend result is the graph's unlabelled output.
        final String watermarkBlend = watermarkPath == null ? "" :
                "[tmp2];[tmp2][watermark]overlay=shortest=0:x="
                        + (ow - (watermarkSize * 1.5)) +":y="
                        + (oh - (watermarkSize * 1.5));

        final String format = " -c:v mpeg4 -q:v 1 -pix_fmt yuv420p -c:a aac -preset ultrafast -shortest ";

        // No filter piece holds a space, so the whole graph stays one argument after
        // -filter_complex when FFmpegKit splits the command on spaces.
        return videoInput +
                overlayInput +
                audioInput +
                watermarkInput +
                map +
                blackCanvas +
                upperLeft +
                upperRight +
                watermarkScale +
                tempBlend +
                blend +
                watermarkBlend +
                format +
                outputPath;
    }


    private void deliverResult(Session result) {
        completionListener.accept(result);
    }

    private void onProgress(Statistics statistics) {
        int time = statistics.getTime();
        if (time > 0) {
            // Example: a statistics time of 1500 with an effect duration of 3000 gives 50.
            // Statistics with a time of 0 or less are skipped.
            int progress = (int) (time * 100 / effect.getDuration());
            if (lastProgress != progress) {
                lastProgress = progress;
                progressListener.accept(lastProgress);
            }
        }
    }

    private void onSessionComplete(long startTime, Session session) {
        final ReturnCode returnCode = session.getReturnCode();
        // Only success hands the session to the listener; cancel and failure both post null.
        if (ReturnCode.isSuccess(returnCode)) {

            Log.i("Processor", "Async command execution completed successfully.");
            // Logs the milliseconds since start was called.
            Log.e("Processor", "time =" + ((System.currentTimeMillis() - startTime)));
            postResult(session);

        } else if (ReturnCode.isCancel(returnCode)) {
            Log.i("Processor", "Async command execution cancelled by user.");
            postResult(null);

        } else {
            Log.i("Processor", String.format("Async command execution failed with returnCode=%s.", returnCode));
            postResult(null);

        }
    }

    public VideoProcessor setCompletionListener(Consumer<Session> completionListener) {
        this.completionListener = completionListener;
        return this;
    }

    public VideoProcessor setProgressListener(Consumer<Integer> progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public FFmpegSession start() {

        final String command = buildCommand();
        // This statistics callback is set in FFmpegKitConfig for all sessions, not just this one,
        // so it points at the processor started last.
        FFmpegKitConfig.enableStatisticsCallback(this::onProgress);
        final long startTime = System.currentTimeMillis();
        // startTime is captured for the completion log. The returned session is the one
        // cancelSession takes.
        return FFmpegKit.executeAsync(command, session -> onSessionComplete(startTime, session));
    }
}
