/*
 * Applies a downloaded video effect to an input file and then previews the result. onCreateView
 * reads the navigation arguments and sets the effect before the base view is built. onViewCreated
 * clears the output file and runs processEffect on a single background thread. processEffect
 * downloads and unzips the effect archive unless a non-empty success marker already exists. It
 * then prepares the watermark image and starts an FFmpeg-backed processor. The processor's
 * progress feeds the shared progress display, and its completion sets the output uri and starts
 * playback. A session still running is cancelled in onDestroy.
 */
package com.zentavex.fxvideoeditor.ui.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.Session;
import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.api.ApiClient;
import com.zentavex.fxvideoeditor.helpers.EffectFiles;
import com.zentavex.fxvideoeditor.helpers.VideoProcessor;
import com.zentavex.fxvideoeditor.model.Effect;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PreviewFragment extends BasePreviewFragment {

    /**
     * Taken from the navigation arguments; it names the effect folder, the marker file and the
     * output file.
     */
    private Effect currentEffect;
    private File inputFile;
    /**
     * Overwritten from the arguments, which default to true when the key is absent.
     */
    private boolean hasWatermark = true;

    /**
     * Kept so onDestroy can cancel processing that is still running.
     */
    private FFmpegSession ffmpegSession;

    /**
     * Runs on the executor thread, so the network call and the file I/O do not block the UI. Every
     * exit reports through error() or, on success, hands off to the processor's listeners.
     */
    private void processEffect(String url, File out) {
        try {
            File successFile = EffectFiles.getSuccessFile(getContext(), currentEffect);
            File effectDir = EffectFiles.getEffectDir(getContext(), currentEffect);

            int progressStart = 0;
            // if not processed already
            if (!successFile.exists() || successFile.length() <= 0) {
                // progress w/ '0', '30' stands for after download finished
                progressStart = 30;

                // execute() is synchronous and blocks this worker thread until the response
                // headers arrive.
                Response<ResponseBody> response = ApiClient.getEffectsApi(getContext())
                        .downloadFile(url)
                        .execute();

                // in case of activity is no longer alive
                if (!AdUtils.isNotNull(getContext())) {
                    if (response.body() != null) response.body().close();
                    return;
                }

                // The success marker is written only after a full unzip. A partial extraction
                // leaves no marker, so the next run downloads again. An error status has no body
                // and counts as an invalid archive.
                if (response.isSuccessful() && unzipEffectArchive(response, effectDir, progressStart)) {

                    // mark as success
                    try (FileOutputStream stream = new FileOutputStream(successFile)) {
                        stream.write("DONE".getBytes());
                    }
                } else {
                    error(R.string.error_invalid_effect);
                    return;
                }
            }

            // in case of activity is no longer alive
            if (!AdUtils.isNotNull(getContext())) return;

            // Null when the arguments turned the watermark off.
            String watermark = getWatermarkPath();

            // effect -> post-process
            VideoProcessor processor = new VideoProcessor(getContext(),
                    currentEffect,
                    inputFile.getAbsolutePath(),
                    watermark,
                    out.getPath());

            // A copy is needed because the lambda can only capture an effectively final value.
            int finalProgressStart = progressStart;
            // With a fresh download, processing fills 30 to 100. When the effect was already on
            // disk it fills 0 to 100.
            processor.setProgressListener(value -> onProgressUpdate(finalProgressStart, value));
            processor.setCompletionListener(session -> onProcessFinished(out, session));

            // Keeps the returned session for cancellation in onDestroy.
            ffmpegSession = processor.start();

        } catch (IOException e) {
            e.printStackTrace();
            error(R.string.effect_create_query);
        }
    }

    /**
     * Returns the path of a PNG rendered once from a drawable. Later calls reuse the existing
     * file.
     */
    private String getWatermarkPath() {
        // no watermark
        if (!hasWatermark) return null;

        // watermark
        int watermarkResId = R.drawable.wt;
        // The file is looked up from the resource id, so each drawable maps to its own cached
        // file.
        File watermarkFile = EffectFiles.getWatermarkFile(getContext(), watermarkResId);
        // An existing file is reused. A failed write is logged and the partial file removed, so a
        // later run writes it again.
        if (!watermarkFile.exists()) {
            Bitmap watermarkImg = BitmapFactory.decodeResource(
                    getResources(), watermarkResId);
            try {
                FileOutputStream out = new FileOutputStream(watermarkFile);
                watermarkImg.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                watermarkFile.delete();
            }
        }

        return watermarkFile.getAbsolutePath();
    }

    /**
     * Extracts the archive into effectDir and returns true only when every entry was written. It
     * returns false on any exception or when an entry resolves outside the folder.
     */
    private boolean unzipEffectArchive(Response<ResponseBody> response,
                                       File effectDir,
                                       int progressEnd) {
        float totalUnzipped = 0;
        // The response's content length is the denominator for progress, while the numerator adds
        // up each entry's declared size.
        long totalSize = response.body().contentLength();

        ZipInputStream zipInput = null;

        try {

            zipInput = new ZipInputStream(
                    new BufferedInputStream(response.body().byteStream()));

            ZipEntry zipEntry;
            byte[] buffer = new byte[1024];
            while((zipEntry = zipInput.getNextEntry()) != null) {
                totalUnzipped += zipEntry.getSize();

                // progress
                int progress = (int) (100f * totalUnzipped / totalSize);
                // Unzip progress fills 0 up to progressEnd (30 from the caller), leaving the rest
                // for processing.
                progress(progress, 0, progressEnd);

                String entryName = zipEntry.getName();
                File file = new File(effectDir, entryName);

                // create folder
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // reject entries that resolve outside the effect folder
                    String effectDirCanonicalPath = effectDir.getCanonicalPath();
                    if (!file.getCanonicalPath().startsWith(effectDirCanonicalPath + File.separator)) {
                        Log.e("ZIPERROR", String.format("ZPT Vulnerability with %s", file.getCanonicalPath()));
                        return false;
                    }

                    try (FileOutputStream fileOut = new FileOutputStream(file)) {
                        int read;
                        while ((read = zipInput.read(buffer)) != -1) {
                            fileOut.write(buffer, 0, read);
                        }
                    }
                    // Closing the entry moves the stream to the next entry before getNextEntry is
                    // called again.
                    zipInput.closeEntry();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the zip stream also closes the response body stream it wraps.
            if (zipInput != null) {
                try {
                    zipInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * value is the processor's 0 to 100 percentage; start is 30 after a fresh download and 0
     * otherwise.
     */
    private void onProgressUpdate(int start, Integer value) {
        progress(value, start, 100);
    }

    /**
     * Called when the processor finishes. A null session is treated as a failed run.
     */
    private void onProcessFinished(File out, Session session) {
        // in case of activity is no longer alive
        if (!AdUtils.isFragmentAttached(this)) {
            return;
        }

        if (session == null) {
            error(R.string.error_effect);
            return;
        }

        // Playback only begins here, after processing has produced the output file.
        super.setOutUri(Uri.fromFile(out));
        super.playVideo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Read before super.onCreateView, because the base class needs the effect in
        // onViewCreated.
        PreviewFragmentArgs args = PreviewFragmentArgs.fromBundle(getArguments());
        currentEffect = args.getEffect();
        inputFile = args.getIn();
        hasWatermark = args.getWatermark();

        super.setEffect(currentEffect);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel the running session when the fragment is destroyed
        if (ffmpegSession != null) {
            VideoProcessor.cancelSession(ffmpegSession);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // download url
        String url = currentEffect.getEffect();

        // Any earlier output at the same path is removed before processing writes the new one.
        final File out = EffectFiles.createOutputFile(getContext(), currentEffect);
        if (out.exists()) out.delete();

        // shutdown lets the one task finish, then the executor's thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task captures url and out, so the view setup finishes without waiting for the
        // download or the processing.
        executor.execute(() -> processEffect(url, out));
        executor.shutdown();
    }

}
