/*
 * Maps an effect and the app's cache directory to the files the editor reads and writes. Each
 * effect's assets live under cache/<effect id>/<effect v>/, working videos under cache/temp, and
 * watermark images under cache/watermark. Each getter that returns a file or path first creates
 * the directories it needs, so the parent exists, but it never creates or checks the file itself.
 */
package com.zentavex.fxvideoeditor.helpers;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zentavex.fxvideoeditor.model.Effect;
import com.utils.MediaStoreUtils;
import com.utils.model.VideoItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EffectFiles {

    public static void clearTempFiles(Context context) {
        File tempDir = getTempDir(context);
        File[] files = tempDir.listFiles();
        // listFiles returns null when the directory can't be listed. Only direct entries are
        // deleted, and File.delete leaves any subdirectory that still holds files.
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    @Nullable
    public static String getAudioPath(Context context, Effect effect) {
        // A null result tells VideoProcessor to leave the audio input and its stream mapping out
        // of the command.
        if (effect.getData().getAudio() == null)
            return null;

        return new File(getEffectDir(context, effect), effect.getData().getAudio()).getPath();
    }

    public static File getSuccessFile(Context context, Effect effect) {
        return new File(getEffectDir(context, effect), "success.txt");
    }

    public static String getEffectPath(Context context, Effect effect) {
        return new File(getEffectDir(context, effect), effect.getData().getEffect()).getPath();
    }

    /**
     * Both levels are created on every call, so a new effect version gets its own directory, apart
     * from files of an older one.
     */
    public static File getEffectDir(Context context, Effect effect) {
        File effectDir = new File(context.getCacheDir(), effect.getId());
        effectDir.mkdirs();
        File versionDir = new File(effectDir, effect.getV());
        versionDir.mkdirs();
        return versionDir;
    }

    public static ArrayList<VideoItem> getItemList(Context context) {
        return MediaStoreUtils.queryVideos(context, null);
    }

    public static File createOutputFile(Context context, Effect effect) {
        String dtFormat = "yyyyMMddHHmm";
        // Locale.ENGLISH keeps the digits ASCII whatever the device language. The stamp has minute
        // resolution, so two calls for one effect within the same minute return the same file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dtFormat, Locale.ENGLISH);
        String dateText = simpleDateFormat.format(new Date());
        String name = effect.getId() + "_" + dateText + ".mp4";
        return new File(getTempDir(context), name);
    }

    public static File getSampleFile(Context context, Effect effect) {
        return new File(getEffectDir(context, effect), "sample.mp4");
    }

    private static File getTempDir(Context context) {
        File out = new File(context.getCacheDir(), "temp");
        if (!out.exists()) {
            out.mkdirs();
        }
        return out;
    }

    public static File getInputFile(Context context) {
        return new File(getTempDir(context), "in.mp4");
    }

    public static File getWatermarkFile(Context context, int id) {
        File watermarkDir = new File(context.getCacheDir(), "watermark");
        watermarkDir.mkdirs();
        return new File(watermarkDir, id + ".png");
    }
}
