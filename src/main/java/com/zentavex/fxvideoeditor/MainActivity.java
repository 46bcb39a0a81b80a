/*
 * Hosts the app's navigation and sets up its ads: a bottom banner shown on each resume, an
 * interstitial, a rewarded ad, and a resume-ad builder handed to the application's open-ads
 * helper. On a fresh start with ads enabled, it either shows the tutorial dialog and waits for its
 * close through the activity-scoped TutViewModel, or proceeds at once. Proceeding shows the
 * tutorial interstitial when its flag is on, then runs the consent check. The interstitial's load
 * callback sets intersLoaded and pushes it into tutFragment, so the dialog learns when an ad is
 * ready. On recreation, or when ads are disabled, it only rebinds to any TutFragment the fragment
 * manager holds.
 */
package com.zentavex.fxvideoeditor;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.github.zaltetor.admost.ZaltetorAdmostOpenAdsHelper;
import com.github.zaltetor.admost.consent.ConsentManager;
import com.github.zaltetor.admost.AdMostBannerAd;
import com.github.zaltetor.admost.AdMostInterstitialAd;
import com.github.zaltetor.admost.InterstitialAdWrapper;
import com.github.zaltetor.admost.RewardedInterstitialAdWrapper;
import com.github.lanvotor.banner.BannerAd;
import com.github.lanvotor.fullscreen.FullScreenAdManager;
import com.github.lanvotor.module.AdModule;
import com.github.lanvotor.timeout.TimeoutAd;
import com.github.lanvotor.utils.AdUtils;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.zentavex.fxvideoeditor.helpers.AdConfig;
import com.zentavex.fxvideoeditor.ui.ExitDialog;
import com.zentavex.fxvideoeditor.ui.tut.TutFragment;
import com.zentavex.fxvideoeditor.ui.tut.TutViewModel;

import java.util.List;

public class MainActivity extends AppCompatActivity implements AdModule.Listener {
    private FullScreenAdManager inters;
    private TutViewModel tutViewModel;
    public TimeoutAd rewarded;
    private static final String TAG = "MainActivity";
    TutFragment tutFragment = new TutFragment();
    Boolean intersLoaded = false;
    NavController navController;
    public static final String RATE_CASE_MAIN = "rate_case_main";
    BannerAd banner;
    LinearLayout bannerContainer;

    /**
     * Runs from the interstitial's load listener and sends the new state to whichever TutFragment
     * the field holds at that moment, which is the restored dialog after recreation.
     */
    private void markIntersLoaded() {
        intersLoaded = true;
        tutFragment.setAdLoaded(intersLoaded);
    }

    /**
     * Passed to the interstitial builder as a supplier, so the value comes from
     * AdUtils.getTimeout, called with this activity and a fixed long argument, each time the
     * interstitial asks for it.
     */
    private Long getAdWaitTime() {
        return AdUtils.INSTANCE.getTimeout(
                this, 1644833669802L);
    }

    /**
     * Returns early when AdUtils reports the activity is not alive, so the consent flow is never
     * started on it.
     */
    private void showOpenAd() {
        if (!AdUtils.isActivityAlive(this)) return;
        ConsentManager.showIfNeeded(this, () -> {
        });
    }

    /**
     * Either way showOpenAd comes last: directly when the tutorial interstitial flag is off,
     * otherwise as the callback given to displayThenTag.
     */
    private void proceedAfterTutorial(com.github.lanvotor.ads.AdConfig adConfig) {
        Runnable onComplete = this::showOpenAd;
        if (!adConfig.isEnabled(AdConfig.tutIntersEnabled)) {
            onComplete.run();
        } else {
            inters.displayThenTag(onComplete, "zaltetor_tutorial_inters");
        }
    }

    public View bannerWrapper;

    /**
     * The action runs only once both storage permissions are granted; on denial TedPermission
     * shows the denied-explanation string and the action is not run.
     */
    public void galleryPermission(Runnable runnable) {
        TedPermission.create().setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                runnable.run();
            }

            @Override
            public void onPermissionDenied(List<String> list) {
            }
        }).setDeniedMessage(R.string.at_tarmac__denied_explanation).setPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).check();
    }

    @Override
    public void loadTop(@NonNull Activity activity, @NonNull LinearLayout linearLayout) {

    }

    @Override
    public void loadBottom(@NonNull Activity activity, @NonNull LinearLayout linearLayout) {

    }

    public void loadNative(String enableKey, LinearLayout container) {
        App.showNativeBanner(this, enableKey, container);
    }

    /**
     * On mainFragment, back opens the exit dialog instead of leaving; a null destination or any
     * other destination falls through to the default back handling.
     */
    @Override
    public void onBackPressed() {
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
            ExitDialog exitDialog = new ExitDialog();
            exitDialog.show(getSupportFragmentManager(), exitDialog.getTag());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Scoped to the activity, so the ViewModel outlives configuration changes; the isClosed
        // observers below are registered again on each onCreate.
        tutViewModel = new ViewModelProvider(this).get(TutViewModel.class);

        bannerWrapper = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.ca_cont_bottom);


        AdMostBannerAd.AdMostBannerBuilder bannerBuilder = new AdMostBannerAd.AdMostBannerBuilder(this);
        bannerBuilder.withKeys(AdConfig.bannerEnabled, AdConfig.admostAppId, AdConfig.bannerZoneId);
        bannerBuilder.withTag("main_banner");
        bannerBuilder.setShowBorder(true);
        // Only built here; it is attached to bannerContainer in onResume.
        banner = bannerBuilder.build();


        AdMostInterstitialAd.AdMostInterstitialBuilder intersBuilder = new AdMostInterstitialAd.AdMostInterstitialBuilder(this);
        intersBuilder.withKeys(AdConfig.mainIntersEnabled, AdConfig.admostAppId, AdConfig.intersZoneId);
        intersBuilder.withListener(App.intersRevenueListener);
        // Marks the interstitial as loaded so the tutorial dialog gets the update.
        intersBuilder.withLoadListener(this::markIntersLoaded);
        intersBuilder.withTimeout(this::getAdWaitTime);
        intersBuilder.withTag("main_menu_click");
        inters = intersBuilder.build();

        RewardedInterstitialAdWrapper.RewardedInterstitialAdBuilder rewardedBuilder = new RewardedInterstitialAdWrapper.RewardedInterstitialAdBuilder(this);
        rewardedBuilder.setKeys(AdConfig.mainRewardedEnabled, AdConfig.admostAppId, AdConfig.rewardedZoneId);
        rewardedBuilder.setTag("main_rewarded");
        // The rewarded ad uses a fixed 10000L timeout instead of the AdUtils value used by the
        // interstitial.
        rewardedBuilder.setTimeout(() -> 10000L);
        rewarded = rewardedBuilder.build();

        com.github.lanvotor.ads.AdConfig adConfig = com.github.lanvotor.ads.AdConfig.get(this);
        // One completion shared by the direct path and the post-tutorial path, so both end in
        // proceedAfterTutorial with the same config.
        Runnable onComplete = () -> proceedAfterTutorial(adConfig);
        navController = Navigation.findNavController(this, R.id.main);
        // Only a start without saved state shows the tutorial; with saved state, the fragment
        // manager restores any dialog that was open.
        if (savedInstanceState == null && adConfig.isAdsEnabled()) {
            if (adConfig.isEnabled(AdConfig.tutNativeEnabled)) {
                // Every emission of isClosed runs the completion; the emitted value itself is
                // ignored.
                tutViewModel.getIsClosed().observe(this, closed -> onComplete.run());
                // Pushes the current state now because the interstitial may already have loaded
                // before the dialog is shown.
                tutFragment.setAdLoaded(intersLoaded);
                tutFragment.show(getSupportFragmentManager(), tutFragment.getTag());
            } else {
                onComplete.run();
            }
        } else {
            // A tutorial still showing when the activity is recreated is restored by the fragment
            // manager: it takes the load-state updates and its close runs the completion.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TutFragment) {
                    tutFragment = (TutFragment) fragment;
                    // Each restored TutFragment found adds its own observer, re-registered on
                    // every recreation.
                    tutViewModel.getIsClosed().observe(this, closed -> onComplete.run());
                }
            }
        }

        // The App instance owns the open-ads helper; this activity supplies only the builder for
        // the resume ad.
        ZaltetorAdmostOpenAdsHelper openAdsHelper = ((App) getApplication()).openAdsHelper;
        InterstitialAdWrapper.InterstitialAdBuilder interstitialAdBuilder = new InterstitialAdWrapper.InterstitialAdBuilder(this);
        interstitialAdBuilder.setTag("resume");
        interstitialAdBuilder.setListener(App.openAdRevenueListener);
        interstitialAdBuilder.setKeys(AdConfig.resumeAdmostEnabled, AdConfig.admostAppId, AdConfig.resumeAppopenZoneId);
        openAdsHelper.setOpenAdBuilder(interstitialAdBuilder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner goes into ca_cont_bottom on every resume, while showBanner toggles the outer
        // banner_container view.
        if (banner != null) {
            banner.show(this, bannerContainer);
        }
    }

    /**
     * Forwards to the interstitial with the arguments reordered as where, runnable, position; with
     * no interstitial nothing happens and the runnable is not run.
     */
    @Override
    public void showModuleAd(@Nullable String position, @Nullable Runnable runnable, @Nullable String where) {
        if (inters != null) {
            inters.tryShowAd(where, runnable, position);
        }
    }

    /**
     * The three overloads map to displayFor, displayThen and displayForThen; when inters is null,
     * each does nothing, and the given runnable is not run either.
     */
    public void showAds(String where) {
        if (inters != null) {
            inters.displayFor(where);
        }
    }

    public void showAds(Runnable then) {
        if (inters != null) {
            inters.displayThen(then);
        }
    }

    public void showAds(String where, Runnable then) {
        if (inters != null) {
            inters.displayForThen(where, then);
        }
    }

    /**
     * GONE, not INVISIBLE, so the banner area also gives up its layout space.
     */
    public void showBanner(boolean shouldShowBanner) {
        bannerWrapper.setVisibility(shouldShowBanner ? View.VISIBLE : View.GONE);
    }
}
