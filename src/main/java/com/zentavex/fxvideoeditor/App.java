package com.zentavex.fxvideoeditor;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.dalrevio.RemoteNotification;
import com.github.lanvotor.ads.RemoteConfigManager;
import com.github.lanvotor.format.AdFormat;
import com.github.lanvotor.listener.RevenueListener;
import com.github.zaltetor.admost.NativeAdWrapper;
import com.github.zaltetor.admost.ZaltetorAdmostOpenAdsHelper;
import com.revenuecat.purchases.Purchases;
import com.torbero.AdjustTracker;
import com.zentavex.fxvideoeditor.helpers.AdConfig;

/**
 * Starts the app-wide services: remote config with the local defaults, Adjust, the open ad on
 * return to the foreground, the billing client and the reminder notification.
 */
public class App extends Application {

    // Placeholders like the ad ids in helpers.AdConfig: they must be replaced with the real keys.
    private static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    private static final String REVENUECAT_API_KEY = "YOUR_REVENUECAT_API_KEY";
    private static final String INTERS_REVENUE_TOKEN = "YOUR_INTERS_REVENUE_TOKEN";
    private static final String OPEN_AD_REVENUE_TOKEN = "YOUR_OPEN_AD_REVENUE_TOKEN";

    /**
     * Revenue of the main interstitial and of the natives, reported to Adjust.
     */
    public static RevenueListener intersRevenueListener = (micros, value) ->
            AdjustTracker.RevenueEventTracker.trackEvent(INTERS_REVENUE_TOKEN, value);

    /**
     * Revenue of the open ad shown on return to the foreground.
     */
    public static RevenueListener openAdRevenueListener = (micros, value) ->
            AdjustTracker.RevenueEventTracker.trackEvent(OPEN_AD_REVENUE_TOKEN, value);

    /**
     * Held by the Application, so the helper stays referenced for as long as the process runs.
     */
    public ZaltetorAdmostOpenAdsHelper openAdsHelper;

    /**
     * Loads a native ad into the container when the given enable key is on.
     */
    public static void showNativeBanner(Activity activity, String enableKey, LinearLayout container) {
        // Only NATIVE_BANNER is built here; every native placement goes through this one builder
        // setup.
        NativeAdWrapper.NativeAdBuilder builder = new NativeAdWrapper.NativeAdBuilder(activity);
        builder.setAdType(AdFormat.NATIVE_BANNER);
        builder.setTag(enableKey);
        builder.setShowBorder(true);
        // The same enableKey serves as the tag and as the first key, so each placement is reported
        // under its own switch.
        builder.setKeys(enableKey, AdConfig.admostAppId, AdConfig.nativeZoneId);
        // Natives report under the interstitial revenue token; they have no token of their own.
        builder.setListener(intersRevenueListener);
        builder.build().show(activity, container);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The defaults go first: every ad and notification switch below reads them.
        new RemoteConfigManager(this).fetchConfig(AdConfig.getDefaults());

        new AdjustTracker.AdjustConfigBuilder(this)
                .configure(ADJUST_APP_TOKEN, 0L, 0L, 0L, 0L, 0L, null)
                .start();

        // Must run before any PurchaseManager call: both go through Purchases.getSharedInstance,
        // which needs this configure first.
        Purchases.configure(this, REVENUECAT_API_KEY);

        // The splash shows its own start ad, so the open ad is not shown over it.
        openAdsHelper = new ZaltetorAdmostOpenAdsHelper(this, clazz -> !clazz.equals(IntroActivity.class));

        new RemoteNotification(this)
                .setSmallIcon(R.drawable.ic_android_noti)
                .setLargeIcon(R.drawable.ic_large_noti)
                .show();
    }
}
