/*
 * Records the user alongside an effect's sample video: a MediaPlayer plays the sample onto a
 * TextureView while CameraX shows a preview and captures video into the effect input file.
 * Readiness is tracked by two flags, cameraPrepared and videoPrepared, and updateUI turns a
 * PREPARING request into PREPARED only once both are set; only that state shows the record button.
 * Record starts a countdown, after which playback and capture start together; the sample's
 * completion stops capture, and the saved file leads through getMainActivity().showAds to the
 * preview screen. Cancel, also triggered by pausing while counting or recording, stops capture,
 * rewinds the sample and deletes the file.
 */
package com.zentavex.fxvideoeditor.ui.record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Insets;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.lanvotor.utils.AdUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.databinding.RecordFragmentBinding;
import com.zentavex.fxvideoeditor.helpers.EffectFiles;
import com.zentavex.fxvideoeditor.model.Effect;

import java.io.File;
import java.util.List;

public class RecordFragment extends FullscreenFragment {

    /**
     * Countdown length in seconds before recording starts; it is also the number put on the
     * counter whenever the screen becomes PREPARED.
     */
    public static final int TIMER = 3;
    /**
     * Read from the navigation arguments; isPortrait() decides the rotation of the controls, of
     * the capture and of the sample view.
     */
    Effect effect;

    //RECORD
    RecordFragmentBinding binding;
    CameraSelector cameraSelector;
    /**
     * Kept so cancel can stop a countdown that is still running before its finish callback starts
     * playback.
     */
    CountDownTimer countDownTimer;
    /**
     * Created lazily by getVideoCapture and reused, so the instance bound to the camera is the
     * same one that later starts and stops recording.
     */
    VideoCapture mVideoCapture;
    MediaPlayer mMediaPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture as the player's output; released together with the
     * player in onDestroyView.
     */
    Surface mSurface;

    /**
     * Last state applied by updateUI; null until updateUI first runs in onViewCreated.
     */
    RecordState state;
    /**
     * Set only from the player's prepared callback; cameraPrepared is set after a successful
     * camera bind, and both must be true for PREPARED.
     */
    boolean videoPrepared = false;
    boolean cameraPrepared = false;

    /**
     * Defaults to true, is overwritten from the arguments and is passed on unchanged to the
     * preview screen.
     */
    private boolean watermark = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //BANNER
        hideBanner();
        //BINDING
        binding = RecordFragmentBinding.inflate(inflater, container, false);
        //ARGUMENTS
        RecordFragmentArgs args = RecordFragmentArgs.fromBundle(getArguments());
        // The effect must be read before getVideoCapture below, which uses its orientation for the
        // capture's target rotation.
        effect = args.getEffect();
        watermark = args.getWatermark();

        //DATA
        getVideoCapture();

        //UI
        binding.flip.setRotation(effect.isPortrait() ? 0 : 90);
        // Landscape effects turn these controls by 90 degrees, matching the 90-degree rotation
        // changeVideoSize gives the sample view.
        binding.textContainer.setRotation(effect.isPortrait() ? 0 : 90);

        //TEMP FILES DELETE
        EffectFiles.clearTempFiles(getContext());

        //RETURN
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving mid-countdown or mid-take runs the cancel handler so capture stops and the
        // partial file is removed; the other states are left untouched.
        if (state != null && (state.equals(RecordState.COUNTING) || state.equals(RecordState.RECORDING))) {
            binding.cancel.performClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sample player and its surface belong to this view, so they are released with it.
        if (mMediaPlayer != null) mMediaPlayer.release();
        if (mSurface != null) mSurface.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //VIDEO
        File sample = EffectFiles.getSampleFile(getContext(), effect);
        // Handed to VideoSurfaceListener, which only opens the player once the TextureView's
        // surface exists.
        String path = sample.getAbsolutePath();

        //UI
        updateUI(RecordState.PREPARING);

        //VIEW
        binding.video.setSurfaceTextureListener(new VideoSurfaceListener(path));
        binding.record.setOnClickListener(this::onRecordClick);
        binding.cancel.setOnClickListener(this::onCancelClick);
        binding.flip.setOnClickListener(this::onFlipClick);

        //CAMERA PREPARE
        TedPermission.create()
                .setPermissionListener(new PermissionListener(){
                    @Override
                    public void onPermissionGranted() {
                        // Each grant starts from the back camera; onFlipClick swaps from here.
                        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                        startCameraPreview();
                    }

                    @Override
                    public void onPermissionDenied(List<String> list) {
                        // Without permission the camera is never bound, so cameraPrepared stays
                        // false, the state never reaches PREPARED and the record button stays
                        // hidden.
                        Toast.makeText(getContext(), R.string.permission_denied_camera_error, Toast.LENGTH_SHORT).show();
                    }
                })
                .setDeniedMessage(R.string.permission_camera_denied)
                .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                ).check();
    }

    private void onRecordClick(View view) {
        updateUI(RecordState.COUNTING);
        // With TIMER = 3 this runs a 3000 ms countdown ticking every 1000 ms, then starts the
        // sample and the capture together.
        countDown(TIMER, this::startPlaybackAndRecording);
    }

    private void onCancelClick(View view) {
        // The timer is cancelled first so its finish callback cannot start playback after the take
        // was abandoned.
        if (countDownTimer != null) countDownTimer.cancel();
        stopRecording();
        // Assumes the player was created; a cancel before the texture surface is available would
        // hit a null player. During the countdown the player is only prepared, and pausing it
        // then is invalid.
        if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
        // Returns the sample to 1 ms, the same position the player is parked at after setup, ready
        // for the next take.
        mMediaPlayer.seekTo(1);
        //DELETE INPUT FILE
        File inputFile = EffectFiles.getInputFile(getContext());
        // Removes whatever the capture wrote so a cancelled take leaves no file behind.
        if (inputFile.exists()){
            inputFile.delete();
        }
        // Goes straight to PREPARED, since the record button that led here was only shown once
        // camera and player were both ready.
        updateUI(RecordState.PREPARED);
    }

    private void onFlipClick(View view) {
        //CAMERA SWAP
        if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        // startCameraPreview unbinds all use cases and binds again with the new selector.
        startCameraPreview();
    }

    /**
     * Creates and prepares the sample player once the TextureView's surface exists and relays the
     * player's events to the fragment.
     */
    class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
        private final String videoPath;

        public VideoSurfaceListener(String videoPath) {
            this.videoPath = videoPath;
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            mSurface = new Surface(surface);
            try {
                // The player is built fresh each time the surface appears and draws onto mSurface.
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setSurface(mSurface);
                mMediaPlayer.setDataSource(videoPath);
                mMediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
                mMediaPlayer.prepare();
                mMediaPlayer.setOnPreparedListener(this::onPrepared);
                mMediaPlayer.setOnCompletionListener(this::onCompletion);
                // Parks the sample at 1 ms so it sits at its start until the countdown ends.
                mMediaPlayer.seekTo(1);
            } catch (Exception e) {
                // Setup failures are only printed; videoPrepared is then never set and the screen
                // stays in PREPARING.
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // Returning false tells the TextureView that the listener takes charge of releasing
            // the SurfaceTexture.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

        }

        private void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // The player reports 0 by 0 when the size is unknown or there is no video, and those
            // reports are ignored.
            if (width > 0 && height > 0) {
                changeVideoSize();
            }
        }

        private void onPrepared(MediaPlayer mp) {
            videoPrepared = true;
            // Asks for PREPARING again so updateUI can promote it to PREPARED if the camera is
            // already bound.
            updateUI(RecordState.PREPARING);
        }

        private void onCompletion(MediaPlayer mp) {
            // The end of the sample ends the take: the progress indicator shows while capture
            // stops, and onVideoSaved takes over from there.
            updateUI(RecordState.RECORDED);
            stopRecording();
        }
    }

    /**
     * Sizes the sample view to the largest 9:16 box that fits the usable screen, centred, swapping
     * sides and rotating it for landscape effects.
     */
    private void changeVideoSize() {
        //VIDEO SIZE BASED ON THE RATIO AND ROTATION
        int videoWidth;
        int videoHeight;
        int screenWidth;
        int screenHeight;
        WindowManager wm = getActivity().getWindowManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = wm.getCurrentWindowMetrics();
            Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars() );
            screenWidth = metrics.getBounds().width() - insets.left - insets.right;
            // On API 30 and later the system-bar insets come off the left, right and bottom edges;
            // the top inset is not subtracted.
            screenHeight = metrics.getBounds().height() - insets.bottom;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        int finalHeight = screenHeight;
        int finalWidth = screenWidth;
        float screenRatio = 1.0f * finalHeight / finalWidth;
        // Tall screens are limited by width: 1080 by 2400 gives ratio 2.22, above 1.78, so the
        // view is 1080 by 1920. Wider screens are limited by height: 1200 by 1920 gives ratio 1.6,
        // so the view is 1080 by 1920.
        if (screenRatio > 16F / 9F) {
            videoHeight = (int) (finalWidth / 9f * 16);
            videoWidth = finalWidth;
        } else {
            videoHeight = finalHeight;
            videoWidth = (int) (finalHeight / 16f * 9);
        }
        ConstraintLayout.LayoutParams layoutParam;
        if (effect.isPortrait()) {
            layoutParam = new ConstraintLayout.LayoutParams(videoWidth, videoHeight);
        } else {
            // Width and height are swapped before the 90-degree turn, so after rotation the view
            // still covers videoWidth by videoHeight on screen.
            layoutParam = new ConstraintLayout.LayoutParams(videoHeight, videoWidth);
            binding.video.setRotation(90);
        }
        // Constraining all four sides to the parent centres the view.
        layoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.video.setLayoutParams(layoutParam);
    }

    private void countDown(int seconds, Runnable runnable) {
        TextView text = binding.textCounter;
        text.setText(String.valueOf(seconds));
        // The countdown is seconds * 1000 ms long and ticks each second; the started timer is kept
        // for cancel.
        countDownTimer = new CountdownTicker(this, seconds * 1000L, 1000, text, runnable).start();
    }

    /**
     * Starts the sample first and then the capture; this runs only when the countdown finishes.
     */
    private void startPlaybackAndRecording() {
        //VIDEO PLAYER
        mMediaPlayer.start();

        //CAMERA RECORD
        startRecording();

        //UI
        updateUI(RecordState.RECORDING);
    }

    /**
     * Writes the take to the effect input file through the shared VideoCapture and, once it is
     * saved, moves on to the preview screen.
     */
    @SuppressLint("RestrictedApi")
    public void startRecording() {
        //OUTPUT FILE
        File outputFile = EffectFiles.getInputFile(getContext());
        if (outputFile.exists()) {
            // An old file is removed first, so the exists() check in onVideoSaved refers to this
            // take only.
            outputFile.delete();
        }
        //Output options
        VideoCapture.OutputFileOptions options = new VideoCapture.OutputFileOptions.Builder(outputFile).build();

        //Start Recording
        getVideoCapture().startRecording(options, ContextCompat.getMainExecutor(requireContext()), new VideoCapture.OnVideoSavedCallback() {
            @Override
            public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                // Capture callbacks can arrive after the fragment has left, and then nothing is
                // done.
                if (!AdUtils.isFragmentAttached(RecordFragment.this)) return;
                if (!outputFile.exists()) return;
                // Navigation waits until showAds runs its callback.
                getMainActivity().showAds(() -> navigateToResult(outputFile));
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                // A failed save is reported and the take reset, so the user can record again.
                if (!AdUtils.isFragmentAttached(RecordFragment.this)) return;
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                onCancelClick(binding.cancel);
            }

            private void navigateToResult(File outputFile) {
                // The context may already be gone by the time that callback runs, and then nothing
                // happens.
                if(!AdUtils.isNotNull(getContext())) {
                    return;
                }
                Toast.makeText(getContext(), R.string.record_done, Toast.LENGTH_SHORT).show();
                NavController nav = Navigation.findNavController(getView());
                // Navigation happens only when checkCurrentFragment accepts the record
                // destination.
                if (checkCurrentFragment(nav, R.id.recordFragment)){
                    nav.navigate(RecordFragmentDirections.toPreviewFragment(effect, outputFile)
                            .setWatermark(watermark));
                }
            }
        });
    }

    private VideoCapture getVideoCapture() {
        if (mVideoCapture == null) {
            // Landscape effects capture at ROTATION_90 and portrait ones at ROTATION_0.
            mVideoCapture = new VideoCapture.Builder().setTargetRotation(effect.isPortrait() ? Surface.ROTATION_0 : Surface.ROTATION_90).build();

        }
        return mVideoCapture;
    }

    @SuppressLint("RestrictedApi")
    public void stopRecording() {
        // Also called from cancel, including when no take is running.
        getVideoCapture().stopRecording();
    }

    private void startCameraPreview() {
        // The provider arrives asynchronously; binding runs on the main thread once it is ready.
        final ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
    }

    private void bindCamera(ListenableFuture cameraProviderFuture) {
        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            // Clears earlier bindings so a flip can rebind the same VideoCapture with the new
            // selector.
            cameraProvider.unbindAll();
            // COMPATIBLE makes the preview render through a TextureView.
            binding.cameraPreview.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            Preview newPreview = new Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .setTargetRotation(binding.cameraPreview.getDisplay().getRotation())
                    .build();

            newPreview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
            // Bound to this fragment's lifecycle, so CameraX stops the camera along with it.
            cameraProvider.bindToLifecycle(this, cameraSelector, newPreview, getVideoCapture());
            cameraPrepared = true;
            updateUI(RecordState.PREPARING);
        } catch (Exception e) {
            // A failed bind is only printed, leaving cameraPrepared as it was.
            e.printStackTrace();
        }
    }

    /**
     * Applies one state to the controls: PREPARED shows an enabled flip, record, the counter reset
     * to TIMER and the description; PREPARING shows only a dimmed, disabled flip; COUNTING shows
     * only the counter; RECORDING only cancel; RECORDED only the progress indicator.
     */
    private void updateUI(RecordState state) {
        if (state.equals(RecordState.PREPARING)
                && cameraPrepared && videoPrepared) state = RecordState.PREPARED;
        this.state = state;
        boolean preparing = this.state.equals(RecordState.PREPARING);
        boolean prepared = this.state.equals(RecordState.PREPARED);
        boolean recorded = this.state.equals(RecordState.RECORDED);
        boolean counting = this.state.equals(RecordState.COUNTING);
        boolean recording = this.state.equals(RecordState.RECORDING);

        if (prepared) binding.textCounter.setText(String.valueOf(TIMER));

        //FLIP
        binding.flip.setEnabled(prepared);
        binding.flip.setAlpha(prepared ? 1.0f : 0.3f);
        binding.flip.setVisibility(prepared || preparing ? View.VISIBLE : View.GONE);

        //RECORD
        binding.record.setVisibility(prepared ? View.VISIBLE : View.GONE);

        //CANCEL
        binding.cancel.setVisibility(recording ? View.VISIBLE : View.GONE);

        //PROGRESS
        binding.progress.setVisibility(recorded ? View.VISIBLE : View.GONE);

        //TIMER
        binding.textCounter.setVisibility(prepared || counting ? View.VISIBLE : View.GONE);

        //DESCRIPTION
        binding.textDescription.setVisibility(prepared ? View.VISIBLE : View.GONE);

    }

    /**
     * Screen states handled by updateUI.
     */
    enum RecordState {PREPARING, PREPARED, COUNTING, RECORDING, RECORDED}
}
