package com.github.zaltetor.admost.init

/**
 * AdMost test ids; debuggable builds always load with these (AdController.getAdId).
 */
object AdMostIds {
    @JvmStatic fun app() = "admost-test-app-id"
    @JvmStatic fun banner() = "admost-test-banner-zone"
    @JvmStatic fun interstitial() = "admost-test-interstitial-zone"
    /**
     * Same zone as interstitial(); both names are kept for callers.
     */
    @JvmStatic fun interstitialId() = interstitial()
    @JvmStatic fun nativeId() = "admost-test-native-zone"
    @JvmStatic fun rewardedId() = "admost-test-rewarded-zone"
}
