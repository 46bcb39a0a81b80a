/*
 * Shows a finished or in-progress video in a looping VideoView and offers sharing, deleting and
 * saving it to the gallery. Subclasses set outUri, and optionally an effect, before the base view
 * is built. onCreateView, onViewCreated and onResume then bind the layout, wire the buttons and
 * start playback. The action buttons stay dimmed until the player reports prepared. Worker threads
 * can report progress through progress() and errors through error(). Both hand their UI work to
 * the main thread, and a toast shown for an error also hides the loading view.
 */
package com.zentavex.fxvideoeditor.ui.preview;

import android.content.ContentResolver;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.databinding.PreviewFragmentBinding;
import com.zentavex.fxvideoeditor.helpers.AdConfig;
import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.ui.BaseFragment;
import com.cyrilix.RateDialog;
import com.utils.MediaStoreUtils;
import com.utils.ShareHelper;

import java.io.File;

/**
 * Shared preview screen. The share, delete and download buttons stay disabled and the loading view
 * stays visible until the video is prepared. Subclasses must supply the output uri through
 * setOutUri before playVideo can do anything.
 */
public abstract class BasePreviewFragment extends BaseFragment {

    /**
     * Inflated in onCreateView, so every method that touches a view must run after that call.
     */
    private PreviewFragmentBinding binding;

    /**
     * Only decides whether the delete button or the download button is shown.
     */
    private Effect effect;
    private Uri outUri;
    /**
     * Becomes true after a gallery save and stays true for this instance, so the download button
     * is not re-enabled by later prepare callbacks.
     */
    private boolean saved;

    /**
     * Bound to the main looper so progress() can be called from a worker thread and still update
     * the progress text on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last percentage shown; progress() compares against it so an unchanged value posts no
     * redundant text update.
     */
    int lastProgress = 0;

    /**
     * Any exception is swallowed, because this can run after the fragment has lost its context.
     * Hiding the loading view here ends the spinner once an error is shown.
     */
    private void showMessage(String message) {
        try {
            if (AdUtils.isNotNull(getContext()) && AdUtils.isActivityAlive(getActivity())) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                binding.loading.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    private void shareToFacebook(View v) {
        share("com.facebook.katana");
    }

    private void shareToInstagram(View v) {
        share("com.instagram.android");
    }

    private void shareToOther(View v) {
        share(null);
    }

    /**
     * Playback is stopped before the media is deleted, so the player no longer reads the uri being
     * removed.
     */
    private void onDeleteClick(View v) {
        binding.video.stopPlayback();
        MediaStoreUtils.deleteMedia(getContext(), outUri);

        NavController controller = Navigation.findNavController(getView());
        // From Android 11 up the back stack is popped to the videos screen, keeping it. On older
        // versions a toast is shown and only this screen is popped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controller.popBackStack(R.id.videosFragment, false);
        } else {
            Toast.makeText(getContext(), R.string.delete_single_comment, Toast.LENGTH_SHORT).show();
            controller.popBackStack();
        }
    }

    /**
     * Uses outUri's path, so it expects a file-style uri. Disabling the button afterwards stops a
     * second save of the same video.
     */
    private void saveToGallery() {
        MediaStoreUtils.saveVideoToGallery(getContext(), outUri.getPath(), null);
        saved = true;
        binding.download.setAlpha(.5f);
        binding.download.setEnabled(false);
    }

    /**
     * The star count and close flag are ignored; any result asks for gallery permission and saves
     * once it is granted. Any failure, including an error thrown from the permission request, is
     * reported with a toast.
     */
    private void onRateResult(float stars, boolean close) {
        try {
            // check permission
            getMainActivity().galleryPermission(this::saveToGallery);
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The save is gated behind the rating dialog; saving happens only from its listener.
     */
    private void onDownloadClick(View v) {
        new RateDialog(getActivity())
                .setRateListener(this::onRateResult)
                .show("rate_case_download", 1, 2);
    }

    /**
     * Looping is set here because the MediaPlayer is only reachable once prepared. updateUI(false)
     * then enables the actions and hides the loading view.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        updateUI(false);
    }

    /**
     * packageName narrows the share to one app; shareToOther passes null and leaves the target
     * open. The description text is built from this app's own package name.
     */
    private void share(String packageName) {
        Uri uri = outUri;
        // A file-scheme uri is turned into a shareable content uri first; other schemes are passed
        // on unchanged.
        if (ContentResolver.SCHEME_FILE.equals(outUri.getScheme())) {
            uri = MediaStoreUtils.getFileUri(getContext(), new File(outUri.getPath()));
        }
        String desc = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        ShareHelper.shareFile(getContext(), uri, "video/*", packageName, desc);
    }

    private void updateProgressText() {
        binding.progress.setText("%" + lastProgress);
    }

    /**
     * A single flag drives all five buttons and the loading view, so the dim alpha and the
     * disabled state never disagree.
     */
    private void updateUI(boolean isLoading) {
        binding.face.setAlpha(isLoading ? .5f : 1f);
        binding.face.setEnabled(!isLoading);

        binding.insta.setAlpha(isLoading ? .5f : 1f);
        binding.insta.setEnabled(!isLoading);

        binding.other.setAlpha(isLoading ? .5f : 1f);
        binding.other.setEnabled(!isLoading);

        binding.delete.setAlpha(isLoading ? .5f : 1f);
        binding.delete.setEnabled(!isLoading);

        // A saved video keeps its download button off when the player is prepared again.
        binding.download.setAlpha(isLoading || saved ? .5f : 1f);
        binding.download.setEnabled(!isLoading && !saved);

        binding.loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * With no effect (plain video preview) delete is shown and download hidden. With an effect
     * set, download is shown and delete hidden.
     */
    private void updateUIDownloadDelete() {
        binding.delete.setVisibility(effect == null ? View.VISIBLE : View.GONE);
        binding.download.setVisibility(effect == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The message is the generic error string plus the specific one, joined by a space. It is
     * posted to the UI thread because callers may be on a worker thread. Nothing happens once the
     * context or activity is gone.
     */
    void error(@StringRes int errorResId) {
        if (AdUtils.isNotNull(getContext()) && AdUtils.isActivityAlive(getActivity())) {
            try {
                String error = getActivity().getString(R.string.error) + " " + getActivity().getString(errorResId);
                getActivity().runOnUiThread(() -> showMessage(error));
            } catch (Exception ignored) {

            }
        }
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        hideBanner();
        binding = PreviewFragmentBinding.inflate(inflater, container, false);
        binding.back.setOnClickListener(this::onBackClick);
        // Starts in the loading state; onVideoPrepared later flips it.
        updateUI(true);

        getMainActivity().loadNative(
                AdConfig.previewNativeEnabled,
                binding.nativeContainer);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is only stopped when a uri was set; before that the player was never started.
        if (outUri != null)
            binding.video.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the uri again and restarts playback after every resume, since onPause stopped it.
        // It does nothing while outUri is still null.
        playVideo();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads effect, so a subclass must call setEffect before this runs.
        updateUIDownloadDelete();

        binding.face.setOnClickListener(this::shareToFacebook);
        binding.insta.setOnClickListener(this::shareToInstagram);
        binding.other.setOnClickListener(this::shareToOther);
        binding.delete.setOnClickListener(this::onDeleteClick);
        binding.download.setOnClickListener(this::onDownloadClick);
    }

    /**
     * The prepared listener is attached on each call, so looping and the UI update happen again
     * whenever the video is reloaded.
     */
    public void playVideo() {
        if (outUri != null) {
            binding.video.setVideoURI(outUri);
            binding.video.setOnPreparedListener(this::onVideoPrepared);
            binding.video.start();
        }
    }

    /**
     * Example: step progress 50 with min 30 and max 100 gives 30 + 0.5 × 70 = 65.
     */
    void progress(int progress, int min, int max) {
        // maps a step's 0-100 progress onto the min..max span of the overall progress
        int realProgress = (int) (min + progress / 100f * (max - min));
        // Caps the mapped value so the displayed percentage never goes above 100.
        if (realProgress > 100) realProgress = 100;
        if (lastProgress != realProgress) {
            lastProgress = realProgress;
            // Posted rather than applied directly, because callers may run off the main thread.
            mainHandler.post(this::updateProgressText);
        }
    }

    public void setOutUri(Uri uri) {
        this.outUri = uri;
    }

}
