package com.zentavex.fxvideoeditor;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.github.zaltetor.admost.ZaltetorAdmostOpenAdsHelper;
import com.github.zaltetor.admost.consent.f_2;
import com.github.zaltetor.admost.d_2;
import com.github.zaltetor.admost.e_2;
import com.github.zaltetor.admost.g_2;
import com.github.zaltetor.admost.h_2;
import com.github.lanvotor.banner.a;
import com.github.lanvotor.fullscreen.c;
import com.github.lanvotor.module.b;
import com.zentavex.fxvideoeditor.helpers.AdKeys;
import com.zentavex.fxvideoeditor.ui.ExitDialog;
import com.zentavex.fxvideoeditor.ui.tut.TutFragment;
import com.zentavex.fxvideoeditor.ui.tut.TutViewModel;

import java.util.List;

/**
 * Hosts the ad placements for the main screen and implements the module ad callbacks, so module
 * code can request interstitials through showModuleAd.
 */
public class MainActivity extends AppCompatActivity implements b.a {
    private c inters;
    private TutViewModel tutViewModel;
    public com.github.lanvotor.i.a rewarded;
    private static final String TAG = "MainActivity";
    TutFragment tutFragment = new TutFragment();
    Boolean intersLoaded = false;
    NavController navController;
    public static final String RATE_CASE_MAIN = "rate_case_main";
    a banner;
    LinearLayout bannerContainer;

    /**
     * Runs when the main interstitial finishes loading; the flag is pushed into the tutorial so it
     * can react to an ad being ready, not only read it when first shown.
     */
    private void markIntersLoaded() {
        intersLoaded = true;
        tutFragment.setAdLoaded(intersLoaded);
    }

    /**
     * Supplies the interstitial wait time from the remote config, falling back to the given
     * constant when the config has no value.
     */
    private Long getAdWaitTime() {
        return com.github.lanvotor.j.a.a.c(
                this, 1644833669802L);
    }

    /**
     * The open ad is skipped entirely when the check on this activity fails; the completion
     * callback is empty, so nothing waits on it.
     */
    private void showOpenAd() {
        if (!com.github.lanvotor.j.a.f(this)) return;
        f_2.b(this, () -> {
        });
    }

    /**
     * Both branches end in showOpenAd: directly when the tutorial interstitial is disabled,
     * otherwise after the interstitial flow completes.
     */
    private void proceedAfterTutorial(com.github.lanvotor.d.c adConfig) {
        Runnable onComplete = this::showOpenAd;
        if (!adConfig.d(AdKeys.tutIntersEnabled)) {
            onComplete.run();
        } else {
            inters.I(onComplete, "zaltetor_tutorial_inters");
        }
    }

    public View banner_container;

    public void galleryPermission(Runnable runnable) {
        com.gun0912.tedpermission.normal.a.a().e(new com.gun0912.tedpermission.b() {
            @Override
            public void a() {
                runnable.run();
            }

            @Override
            public void b(List<String> list) {
            }
        }).c(R.string.at_tarmac__denied_explanation).f(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).g();
    }

    @Override
    public void loadTop(@NonNull Activity activity, @NonNull LinearLayout linearLayout) {

    }

    @Override
    public void loadBottom(@NonNull Activity activity, @NonNull LinearLayout linearLayout) {

    }

    /**
     * Despite the name, this delegates to the app's banner helper with the given placement id.
     */
    public void loadNative(String amId, LinearLayout linearLayout) {
        App.showBanner(this, amId, linearLayout);
    }

    /**
     * Back on the main fragment asks for confirmation through the exit dialog; on any other
     * destination, or with no destination, normal back navigation runs.
     */
    @Override
    public void onBackPressed() {
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
            ExitDialog exiterFragment = new ExitDialog();
            exiterFragment.show(getSupportFragmentManager(), exiterFragment.getTag());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tutViewModel = new ViewModelProvider(this).get(TutViewModel.class);

        banner_container = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.ca_cont_bottom);


        // Banners, interstitials and rewarded ads are each built before the tutorial check below,
        // because the tutorial path calls into inters.
        d_2.a bannerBuilder = new d_2.a(this);
        bannerBuilder.i(AdKeys.bannerEnabled, AdKeys.admostAppId, AdKeys.bannerZoneId);
        bannerBuilder.j("main_banner");
        bannerBuilder.f(true);
        banner = bannerBuilder.h();


        e_2.a intersBuilder = new e_2.a(this);
        intersBuilder.e(AdKeys.mainIntersEnabled, AdKeys.admostAppId, AdKeys.intersZoneId);
        intersBuilder.c(App.primaryListener);
        intersBuilder.d(this::markIntersLoaded);
        intersBuilder.g(this::getAdWaitTime);
        intersBuilder.f("main_menu_click");
        inters = intersBuilder.a();

        h_2.a rewardedBuilder = new h_2.a(this);
        rewardedBuilder.c(AdKeys.mainRewardedEnabled, AdKeys.admostAppId, AdKeys.rewardedZoneId);
        rewardedBuilder.d("main_rewarded");
        // The rewarded wait time is fixed at 10000 ms rather than read from config.
        rewardedBuilder.e(() -> 10000L);
        rewarded = rewardedBuilder.a();

        com.github.lanvotor.d.c adConfig = com.github.lanvotor.d.c.e.a(this);
        // Resolves the config once and reuses it for the tutorial decision and for
        // proceedAfterTutorial.
        Runnable onComplete = () -> proceedAfterTutorial(adConfig);
        navController = Navigation.findNavController(this, R.id.main);
        // The tutorial runs only on a fresh start, never after recreation from saved state, so
        // rotation does not replay it.
        if (savedInstanceState == null && adConfig.c()) {
            if (adConfig.d(AdKeys.tutNativeEnabled)) {
                // Every emission of the closed flag runs the completion, so it must be set once
                // per tutorial or the ads flow repeats.
                tutViewModel.getIsClosed().observe(this, aBoolean -> onComplete.run());
                // Passes the current load state because the interstitial may already have loaded
                // before the tutorial is shown.
                tutFragment.setAdLoaded(intersLoaded);
                tutFragment.show(getSupportFragmentManager(), tutFragment.getTag());
            } else {
                onComplete.run();
            }
        }

        // The resume open ad is configured on the application-wide helper, so it outlives this
        // activity.
        ZaltetorAdmostOpenAdsHelper openAdsHelper = ((App) getApplication()).openAdsHelper;
        g_2.a interstitialAdBuilder = new g_2.a(this);
        interstitialAdBuilder.e("resume");
        interstitialAdBuilder.c(App.secondaryListener);
        interstitialAdBuilder.d(AdKeys.resumeAdmostEnabled, AdKeys.admostAppId, AdKeys.resumeAppopenZoneId);
        openAdsHelper.setOpenAdBuilder(interstitialAdBuilder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner is reloaded into the container on each resume; the null check guards a resume
        // before onCreate finished building it.
        if (banner != null) {
            banner.B(this, bannerContainer);
        }
    }

    @Override
    public void showModuleAd(@Nullable String position, @Nullable Runnable runnable, @Nullable String where) {
        // Ad calls are silently dropped if the interstitial was never built.
        if (inters != null) {
            inters.L(position, runnable, where);
        }
    }

    public void showAds(String where) {
        if (inters != null) {
            inters.J(where);
        }
    }

    public void showAds(Runnable then) {
        if (inters != null) {
            inters.H(then);
        }
    }

    public void showAds(String where, Runnable then) {
        if (inters != null) {
            inters.K(where, then);
        }
    }

    public void showBanner(boolean shouldShowBanner) {
        banner_container.setVisibility(shouldShowBanner ? View.VISIBLE : View.GONE);
    }
}
