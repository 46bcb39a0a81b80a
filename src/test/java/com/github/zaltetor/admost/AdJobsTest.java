/*
 * Exercises the ad wiring the app sets up at start through App and MainActivity under Robolectric.
 * It covers the Remote Config defaults, the banner and native placements, interstitial frequency
 * per tag, the app-open and rewarded ads, consent after the tutorial, and the stored ads-off
 * switch. Revenue is observed by swapping App's static revenue listeners, which tearDown restores
 * from copies taken when the test instance is built. Each test starts from fresh AdConfig and
 * ConsentTracker singletons and idles the main looper after starting MainActivity, so queued ad
 * callbacks run. Placements are judged by the views they put into their containers.
 */
package com.github.zaltetor.admost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.github.lanvotor.ads.AdConfig;
import com.github.lanvotor.listener.RevenueListener;
import com.github.zaltetor.admost.consent.ConsentTracker;
import com.zentavex.fxvideoeditor.App;
import com.zentavex.fxvideoeditor.MainActivity;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.api.LocalEffectsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The ad jobs from the app's start: App and MainActivity on the AdMost and Remote Config stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * The fields are captured when the test instance is built, before any test body replaces them,
     * so tearDown can put the originals back.
     */
    private final RevenueListener primary = App.intersRevenueListener, secondary = App.openAdRevenueListener;
    private final List<Integer> revenue = new ArrayList<>();

    /** AdConfig and ConsentTracker are process singletons: each test starts from a fresh one. */
    static void resetSingletons() throws Exception {
        // The private static instance is set to null through reflection, so the next AdConfig.get
        // builds a new one from storage and defaults.
        java.lang.reflect.Field f = AdConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        ConsentTracker.ConsentTrackerHolder.setInstance(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons();
    }

    @After
    public void tearDown() {
        // Restoring the static listeners stops one test's lambda from collecting revenue in later
        // tests.
        App.intersRevenueListener = primary;
        App.openAdRevenueListener = secondary;
    }

    private MainActivity start() {
        // setup runs the activity through create, start and resume, and the idle then lets queued
        // ad loads finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static TextView adText(View container) {
        // Reads the first TextView inside the container's first child; this fails with a cast
        // error or a null child if no ad view was put there.
        return (TextView) ((ViewGroup) ((ViewGroup) container).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void remoteConfigAnswersTheAppDefaults() {
        AdConfig config = AdConfig.get(RuntimeEnvironment.getApplication());
        // Frequency 3, banner on and XL list native off are the app defaults that Remote Config
        // hands back.
        assertEquals(3, config.getInt("menu_click_freq"));
        assertTrue(config.isEnabled("banner_enabled"));
        assertFalse(config.isEnabled("list_native_xl"));
        assertEquals("Create Awesome Videos", config.getString("notif_title"));
        assertTrue(config.isAdsEnabled());
    }

    @Test
    public void mainBannerFillsTheBottomContainer() {
        MainActivity activity = start();
        assertEquals("Ad", adText(activity.findViewById(R.id.ca_cont_bottom)).getText().toString());
        assertEquals(View.VISIBLE, activity.bannerWrapper.getVisibility());
    }

    /** Taps the main screen's first category row once the local server's categories are listed. */
    private static void tapCategory(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 300 times at 10 ms each, about 3 seconds, until at least two rows exist,
        // because the click goes to child index 1.
        for (int i = 0; i < 300 && list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        list.getChildAt(1).performClick();
    }

    @Test
    public void interstitialShowsOnEveryNthCallOfATag() throws Exception {
        LocalEffectsApi.use();
        App.intersRevenueListener = (micros, value) -> revenue.add(micros);
        MainActivity activity = start();
        revenue.clear(); // the tutorial's native reports through the same listener
        NavController nav = Navigation.findNavController(activity, R.id.main);
        // menu_click_freq = 3: taps 1 and 2 open the category at once, tap 3 after the ad's dismissal
        for (int tap = 1; tap <= 3; tap++) {
            // On tap 3 the destination is not itemsFragment until the idle closes the ad. Only
            // then does revenue become [250]; taps 1 and 2 report none.
            tapCategory(activity);
            assertEquals(tap < 3, nav.getCurrentDestination().getId() == R.id.itemsFragment);
            idle();
            assertEquals(R.id.itemsFragment, nav.getCurrentDestination().getId());
            assertEquals(tap < 3 ? List.of() : List.of(250), revenue);
            // Back returns to the list, so every tap starts from the same screen.
            activity.onBackPressed();
            idle();
        }
        int[] ran = {0};
        // another tag keeps its own count (subs_freq = 4)
        for (int call = 1; call <= 3; call++) activity.showModuleAd(null, () -> ran[0]++, "subs_freq");
        assertEquals(3, ran[0]);
        // a tag without a configured frequency (0) counts as 1: PhotoMovie's default module tag
        activity.showModuleAd(null, () -> ran[0]++, "m_photomovie_inters");
        assertEquals(3, ran[0]);
        idle();
        assertEquals(4, ran[0]);
    }

    @Test
    public void tutorialCloseShowsItsInterstitialThenAsksConsent() {
        MainActivity activity = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Dismissing every dialog fragment closes the tutorial; its interstitial then runs during
        // the idle, and the consent dialog follows.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment) ((DialogFragment) f).dismiss();
        idle();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(consent);
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative consent button stores personalization as "false".
        assertEquals("false", new ConsentTracker(activity).getPersonalization());
    }

    @Test
    public void nativeAdFillsTheGivenContainer() {
        MainActivity activity = start();
        LinearLayout container = new LinearLayout(activity);
        // The settings native flag and a fresh container are passed in; an "Ad" headline shows the
        // native layout was inflated into that container.
        activity.loadNative(com.zentavex.fxvideoeditor.helpers.AdConfig.settingsNativeEnabled, container);
        idle();
        TextView headline = container.findViewById(R.id.ad_headline);
        assertEquals("Ad", headline.getText().toString());
    }

    @Test
    public void openAdShowsWhenTheAppComesBack() {
        App.openAdRevenueListener = (micros, value) -> revenue.add(micros);
        MainActivity activity = start();
        ((App) activity.getApplication()).openAdsHelper.onStart();
        // Calling onStart directly stands for the app returning to the foreground, and the open ad
        // reports 250 once the looper idles.
        idle();
        assertEquals(List.of(250), revenue);
    }

    @Test
    public void rewardedAdReportsItsCloseAfterCompletion() {
        MainActivity activity = start();
        boolean[] closed = {false};
        // The callback is set before display, so the close reported after the idle is caught.
        activity.rewarded.setCallback(() -> closed[0] = true);
        activity.rewarded.display();
        idle();
        assertTrue(closed[0]);
    }

    @Test
    public void adsOffPersistAndEveryPlacementStaysEmpty() throws Exception {
        // Saving false and then resetting the singletons checks that the value comes back from
        // storage, not from memory.
        AdConfig.get(RuntimeEnvironment.getApplication()).setAdsEnabled(false);
        resetSingletons();
        assertFalse(AdConfig.get(RuntimeEnvironment.getApplication()).isAdsEnabled());
        MainActivity activity = start();
        assertNoAd(activity.findViewById(R.id.ca_cont_bottom));
        int[] ran = {0};
        // With ads off, showAds runs the follow-up at once, exactly one time.
        activity.showAds(() -> ran[0]++);
        assertEquals(1, ran[0]);
        LinearLayout container = new LinearLayout(activity);
        activity.loadNative(com.zentavex.fxvideoeditor.helpers.AdConfig.settingsNativeEnabled, container);
        idle();
        assertNoAd(container);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no tutorial, so no consent step
    }

    /** show() still puts an empty placeholder into the container; no ad view arrives in it. */
    private static void assertNoAd(View container) {
        ViewGroup group = (ViewGroup) container;
        // The check passes if the container has no children or its first child holds no views.
        assertTrue(group.getChildCount() == 0 || ((ViewGroup) group.getChildAt(0)).getChildCount() == 0);
    }
}
