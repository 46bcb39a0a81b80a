/*
 * The work runs on two threads. onCreateView starts a one-off background executor for the
 * download, and downloadVideo hands its result back through runOnUiThread. videoFile is the shared
 * state: while it is null, updateVideoLayout shows the spinner and disables start; once it holds
 * the finished file, the video plays in a loop. Start opens the watermark dialog; a yes goes
 * through the main activity's rewarded ad before openRecord navigates with the effect and the
 * watermark flag.
 */
package com.zentavex.fxvideoeditor.ui.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.github.lanvotor.timeout.TimeoutAd;
import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.api.ApiClient;
import com.zentavex.fxvideoeditor.databinding.SampleFragmentBinding;
import com.zentavex.fxvideoeditor.helpers.EffectFiles;
import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.ui.BaseFragment;
import com.zentavex.fxvideoeditor.ui.RewardedDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Shows an effect's sample: downloads it once to EffectFiles.getSampleFile (the file the record
 * screen plays), loops it over the blurred preview, and on start asks whether to remove the
 * watermark (a rewarded ad) before opening the record screen.
 */
public class SampleFragment extends BaseFragment {

    private SampleFragmentBinding binding;
    private Effect effect;
    private File videoFile;

    /**
     * Runs on the background thread and copies the response body into the sample file in 8 KB
     * chunks.
     */
    private void downloadVideo(String videoUrl, File videoFile) {
        // A null body, as for an unsuccessful response, throws a NullPointerException here, and
        // the RuntimeException branch catches it like an I/O error.
        try (InputStream inputStream = ApiClient.getEffectsApi(getContext()).downloadFile(videoUrl).execute().body().byteStream();
             OutputStream outputStream = new FileOutputStream(videoFile)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // The partly written file is deleted so the next visit finds no file and downloads
            // again, instead of playing a cut-off video.
            videoFile.delete();
            // The toast goes through the guarded runOnUiThread, so it is skipped once the activity
            // is gone.
            runOnUiThread(() -> Toast.makeText(getContext(), R.string.sample_download_error, Toast.LENGTH_SHORT).show());
            return;
        }
        // Set only after the whole body is written, so a partial file is never played.
        runOnUiThread(() -> {
            this.videoFile = videoFile;
            updateVideoLayout();
        });
    }

    /**
     * The action is dropped when AdUtils reports the activity as not alive, such as when the
     * download finishes after the activity has closed.
     */
    private void runOnUiThread(Runnable action) {
        if (!AdUtils.isActivityAlive(getActivity())) return;
        getActivity().runOnUiThread(action);
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onStartClick(View view) {
        RewardedDialog dialog = new RewardedDialog();
        dialog.setListener(this::onWatermarkChoice);
        dialog.show(getChildFragmentManager(), "rewarded");
    }

    /**
     * Yes plays the rewarded ad and records without the watermark once it is earned (the ad's
     * close callback); no records with the watermark.
     */
    private void onWatermarkChoice(boolean removeWatermark) {
        // A no answer records straight away with the watermark; there is no path back to the
        // dialog.
        if (!removeWatermark) {
            openRecord(true);
            return;
        }
        TimeoutAd rewarded = getMainActivity().rewarded;
        // The callback clears itself first, so the main activity's shared rewarded ad does not
        // repeat this screen's navigation when it is shown elsewhere later. The attached check
        // skips navigation if this screen was left while the ad played.
        rewarded.setCallback(() -> {
            rewarded.setCallback(null);
            if (AdUtils.isFragmentAttached(this)) openRecord(false);
        });
        rewarded.display();
    }

    private void openRecord(boolean watermark) {
        // Navigation happens only while checkCurrentFragment reports the sample screen, so that
        // this action id is valid.
        NavController nav = Navigation.findNavController(getView());
        if (checkCurrentFragment(nav, R.id.sampleFragment)) {
            Bundle args = new Bundle();
            args.putSerializable("effect", effect);
            // The flag is true after a no and false after the rewarded callback.
            args.putBoolean("watermark", watermark);
            nav.navigate(R.id.action_sampleFragment_to_recordFragment, args);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SampleFragmentBinding.inflate(inflater, container, false);
        // This throws if the arguments lack a non-null "effect", so the screen cannot be built
        // without one.
        effect = SampleFragmentArgs.fromBundle(getArguments()).getEffect();

        binding.title.setText(effect.getName());
        Glide.with(getContext()).load(effect.getPreview())
                .transform(new BlurTransformation(25, 10))
                .into(binding.blurredBg);
        binding.back.setOnClickListener(this::onBackClick);
        binding.start.setOnClickListener(this::onStartClick);

        File sample = EffectFiles.getSampleFile(getContext(), effect);
        // An empty file counts as missing and is downloaded again.
        if (sample.exists() && sample.length() > 0) {
            videoFile = sample;
        } else {
            // The download runs off the main thread. Until it finishes, videoFile stays null and
            // the screen shows the loading state.
            Executors.newSingleThreadExecutor().execute(() -> downloadVideo(effect.getSample(), sample));
        }
        // Called in both branches, so the loading state is drawn at once when the file is still
        // being fetched.
        updateVideoLayout();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without a file, the VideoView has no path and there is nothing to stop.
        if (videoFile != null) {
            binding.video.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback was stopped in onPause, so it is started again by setting the path anew.
        if (videoFile != null) {
            updateVideoLayout();
        }
    }

    private void updateVideoLayout() {
        // Example: during the download, loading is true, so the spinner shows, the video is
        // hidden, and start is dimmed to 0.5 alpha and disabled.
        boolean loading = videoFile == null;
        binding.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.video.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.start.setAlpha(loading ? 0.5f : 1.0f);
        binding.start.setEnabled(!loading);

        if (videoFile != null) {
            binding.video.setVideoPath(videoFile.getAbsolutePath());
            // Looping is set in the prepared listener because the MediaPlayer exists only once the
            // path has been prepared.
            binding.video.setOnPreparedListener(player -> player.setLooping(true));
            binding.video.start();
        }
    }
}
