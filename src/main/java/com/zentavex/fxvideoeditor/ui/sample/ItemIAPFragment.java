/*
 * Shows a paywall screen for one effect: a blurred preview background, the effect's name, a
 * looping sample video and a price, with a confirm button that starts a purchase and, on success,
 * moves to the sample screen. onCreateView reads the effect from the navigation arguments, starts
 * loading the price through PurchaseManager, and either uses a cached sample file or downloads one
 * on a background thread. The two loads finish independently. updateVideoLayout combines them,
 * reading the videoFile field and the visibility of the price spinner as shared state, and enables
 * confirm only when both are done. Loaded SkuDetails survive recreation as JSON in the saved
 * instance state.
 */
package com.zentavex.fxvideoeditor.ui.sample;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.torbero.AdjustTracker;
import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.api.ApiClient;
import com.zentavex.fxvideoeditor.databinding.ItemIapFragmentBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.zentavex.fxvideoeditor.utils.PurchaseManager;
import com.zentavex.fxvideoeditor.helpers.EffectFiles;
import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.ui.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class ItemIAPFragment extends BaseFragment {
    private static final String TAG = "ItemIAPFragment";
    private ItemIapFragmentBinding binding;
    /**
     * Null until the sample file is known to be complete, either cached or fully downloaded;
     * updateVideoLayout treats null as still loading.
     */
    private File videoFile;
    /**
     * Price details from PurchaseManager, or rebuilt from the saved "sku" JSON after recreation;
     * handed to the purchase flow on confirm.
     */
    private SkuDetails mskuDetails;
    /**
     * Effect id, passed as the last argument to PurchaseManager.purchase.
     */
    private String tag;

    public ItemIAPFragment() {

    }

    /**
     * Appends the exception message directly to the localized failure text.
     */
    private void showErrorToast(IOException e) {
        String errorMessage = getString(R.string.video_download_failed) + e.getMessage();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the executor thread started by download, so the blocking Retrofit call stays off the
     * main thread; every UI change goes through runOnUiThread.
     */
    private void downloadVideo(String videoUrl, File videoFile){
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // execute() blocks until the response headers arrive, which is why this must not run
            // on the main thread.
            Response<ResponseBody> response = ApiClient.getEffectsApi(getContext()).downloadFile(videoUrl).execute();
            // An error status has no body; it fails like a broken download.
            if (!response.isSuccessful()) throw new IOException(response.message());
            inputStream = response.body().byteStream();
            outputStream = new FileOutputStream(videoFile);

            byte[] buffer = new byte[8192];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // Assigned only after the copy loop ends, so updateVideoLayout is never handed a
            // partly written file.
            this.videoFile = videoFile;
            runOnUiThread(this::updateVideoLayout);
        } catch (IOException e) {
            // Any I/O failure leaves videoFile null, so the loading spinner stays and confirm
            // stays disabled; a partly written file is removed so the next visit downloads again.
            videoFile.delete();
            runOnUiThread(() -> showErrorToast(e));
        } finally {
            // Close both streams in the finally block to release the file and the connection
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void download(String url, File videoFile) {
        // A new single-thread executor per call; shutdown lets its one task finish, then the thread
        // ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> downloadVideo(url, videoFile));
        executor.shutdown();
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Logs the unlock event, then starts the purchase with the current price details. Only
     * onPurchaseSuccess moves on; a failure just shows the billing message.
     */
    private void onConfirmClick(Effect effect, View view) {
        AdjustTracker.RevenueEventTracker.trackEvent(getString(R.string.unlock_effect), null);
        PurchaseManager.purchase(getMainActivity(), mskuDetails, new PurchaseManager.PurchaseListener() {
            @Override
            public void onPurchaseFailed(String errorMessage) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPurchaseSuccess() {
                nextPage(effect);
            }
        }, tag);
    }

    /**
     * Passes the same effect on to the sample screen; the navigate call is skipped when
     * checkCurrentFragment rejects itemIAPFragment.
     */
    private void nextPage(Effect effect) {
        NavController navController = Navigation.findNavController(getView());
        if(checkCurrentFragment(navController, R.id.itemIAPFragment)) {
            navController.navigate(ItemIAPFragmentDirections.actionToSampleFragment(effect));
        }
    }

    /**
     * Drops the action when AdUtils.isActivityAlive returns false; otherwise posts it to the
     * activity's main thread.
     */
    private void runOnUiThread(Runnable action) {
        if (!AdUtils.isActivityAlive(getActivity())) return;
        getActivity().runOnUiThread(action);
    }


    /**
     * The price spinner's visibility doubles as the "price still loading" flag that
     * updateVideoLayout reads, so it must be set before that call.
     */
    private void updateUI(boolean initializing) {
        binding.priceLoading.setVisibility(initializing ? View.VISIBLE : View.GONE);
        updateVideoLayout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hideBanner();
        binding = ItemIapFragmentBinding.inflate(inflater, container, false);
        Effect effect = ItemIAPFragmentArgs.fromBundle(getArguments()).getEffect();
        tag = effect.getId();
        try {
            // On recreation, rebuilds the price details from the JSON saved in
            // onSaveInstanceState. A malformed string is only logged, and mskuDetails stays null
            // until the reload below succeeds.
            if (savedInstanceState != null) {
                String savedSKU = savedInstanceState.getString("sku");
                if (savedSKU != null) {
                    mskuDetails = new SkuDetails(savedSKU);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sets the initial spinner, video and confirm state from the current field before either
        // load starts.
        updateVideoLayout();
        String videoUrl = effect.getSample();
        File videoFile = EffectFiles.getSampleFile(getContext(), effect);
        binding.title.setText(effect.getName());
        // Blur radius 25 with sampling 10 for the background image.
        Glide.with(getContext()).load(effect.getPreview())
                .transform(new BlurTransformation(25,10))
                .into(binding.blurredBg);

        binding.back.setOnClickListener(this::onBackClick);
        // Shows the price spinner, which disables confirm, before the asynchronous SKU load. Both
        // callbacks hide it again; success also stores the details and sets the price text.
        updateUI(true);
        PurchaseManager.loadSkuDetails(getContext(), effect, new PurchaseManager.SkuDetailsListener() {
            @Override
            public void onSkuDetailsFailed(String errorMessage) {
                Log.e(TAG,"Error:"+errorMessage);
                updateUI(false);
            }

            @Override
            public void onSkuDetailsLoaded(SkuDetails skuDetails) {
                mskuDetails = skuDetails;
                binding.price.setText(skuDetails.getPrice());
                updateUI(false);
            }
        });
        binding.confirm.setOnClickListener(v -> onConfirmClick(effect,v));
        // A non-empty cached file is used directly; a missing or empty one is downloaded again on
        // a background thread.
        if (videoFile.exists() && videoFile.length() > 0) {
            this.videoFile = videoFile;
            updateVideoLayout();
        } else {
            download(videoUrl, videoFile);
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback only when a video was set up; onResume restarts it through
        // updateVideoLayout.
        if(videoFile!=null){
            binding.video.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(videoFile!=null){
            updateVideoLayout();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the raw JSON is stored; onCreateView rebuilds SkuDetails from it.
        if (mskuDetails != null)
            outState.putString("sku", mskuDetails.getOriginalJson());
    }

    /**
     * Example: with the file ready but the price spinner visible, the video shows and confirm is
     * at alpha 0.5 and disabled; once both are ready, confirm is at 1.0 and enabled. Each call
     * with a file reloads the path and starts looping playback again.
     */
    public void updateVideoLayout(){
        boolean show = this.videoFile == null;
        binding.loading.setVisibility(show?View.VISIBLE:View.GONE);
        binding.video.setVisibility(!show?View.VISIBLE:View.GONE);

        boolean priceLoaded = (binding.priceLoading.getVisibility() != View.VISIBLE);
        binding.confirm.setAlpha(priceLoaded && !show ? 1.0f : 0.5f);
        binding.confirm.setEnabled(!show && priceLoaded);

        if(videoFile!=null){
            binding.video.setVideoPath(videoFile.getAbsolutePath());
            binding.video.setOnPreparedListener(player -> {
                player.setLooping(true); //Set looping for the video
            });
            binding.video.start();
        }
    }
    
}
