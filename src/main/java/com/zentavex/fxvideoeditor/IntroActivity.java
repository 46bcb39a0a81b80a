package com.zentavex.fxvideoeditor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lanvotor.fullscreen.FullScreenAdManager;
import com.github.lanvotor.utils.AdUtils;
import com.github.zaltetor.admost.InterstitialAdWrapper;
import com.zentavex.fxvideoeditor.databinding.ActivityIntroBinding;
import com.zentavex.fxvideoeditor.helpers.AdConfig;
import com.zentavex.fxvideoeditor.helpers.NotificationHelper;
import com.zentavex.fxvideoeditor.helpers.PurchaseChecker;

/**
 * Launcher splash: reads the ad-free status, then shows the start ad and opens the main screen.
 */
public class IntroActivity extends AppCompatActivity {

    private ActivityIntroBinding binding;
    /**
     * A field, so the built ad stays referenced while it is showing.
     */
    FullScreenAdManager startAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The easy-access notification follows the user's switch from the first screen on.
        NotificationHelper.refreshNotification(this);

        // Ads are switched on or off before any ad below is built, so an ad-free user never gets
        // the start ad.
        PurchaseChecker.fetchProStatus(adFree -> {
            com.github.lanvotor.ads.AdConfig.get(this).setAdsEnabled(!adFree);
            // Opened from the easy-access notification: straight to the main screen, no start ad.
            NotificationHelper.runIfOpenedFromNotification(this, () ->
                    AdUtils.INSTANCE.startActivityAndFinish(this, new Intent(this, MainActivity.class)));
            // runIfOpenedFromNotification may already have finished this activity; then no start
            // ad is built.
            if (isFinishing()) return;

            InterstitialAdWrapper.InterstitialAdBuilder builder = new InterstitialAdWrapper.InterstitialAdBuilder(this);
            builder.setKeys(AdConfig.introAdmostEnabled, AdConfig.admostAppId, AdConfig.startAppopenZoneId);
            builder.setTag("start");
            builder.setListener(App.openAdRevenueListener);
            startAd = builder.build();
            // The "start" tag matches the builder's tag; MainActivity opens after the ad.
            startAd.displayThenOpen(MainActivity.class, "start");
        });
    }
}
