/*
 * Robolectric tests for app start-up: the launcher's hand-off to MainActivity, the tutorial sheet
 * and its button timing, the exit confirmation, bottom navigation, and what the application object
 * sets up. Each test builds activities and then moves Robolectric's main looper forward with idle,
 * so timers and posted work run at known points. find picks dialog fragments such as TutFragment
 * and ExitDialog out of the activity's fragment manager by type. AdConfig keeps its state between
 * tests, so the before-method points the effects API at the local server and turns ads back on.
 */
package com.zentavex.fxvideoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.github.lanvotor.ads.AdConfig;
import com.github.lanvotor.ads.RemoteConfigManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentavex.fxvideoeditor.api.LocalEffectsApi;
import com.zentavex.fxvideoeditor.databinding.FragmentTutBinding;
import com.zentavex.fxvideoeditor.ui.ExitDialog;
import com.zentavex.fxvideoeditor.ui.tut.TutFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Issue 4: launcher, tutorial, exit confirmation, bottom navigation and the app's start-up wiring. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void adsOn() throws Exception {
        // Every screen that loads categories needs the API pointed at the local server before any
        // activity is built.
        LocalEffectsApi.use();
        // AdConfig is a process-wide singleton: every test starts unpaid, ads on.
        AdConfig.get(ctx).setAdsEnabled(true);
    }

    /**
     * idleFor moves the looper clock forward by the given seconds and runs every task due by then,
     * so idle(1) fires one-second timers and idle(0) runs only tasks already due.
     */
    private static void idle(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup only drives the lifecycle callbacks, and idle(0) then runs the work those
        // callbacks posted.
        idle(0);
        return main;
    }

    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        // Only the activity's own fragments are searched, not the nav host's children, so this
        // finds dialogs shown from the activity. It returns the first match, or null when there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void launcherShowsStartAdThenOpensMainFragment() {
        // Ads start off here so that the isAdsEnabled assertion below proves the launcher switched
        // them on.
        AdConfig.get(ctx).setAdsEnabled(false);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Two seconds cover the pro check, the start ad's load timer and the start of the next
        // activity.
        idle(2);
        // The billing stand-in answers unpaid, so ads are switched back on.
        assertTrue(AdConfig.get(ctx).isAdsEnabled());
        assertNotNull(intro.startAd);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // MainActivity is built from the launcher's own intent, so any extras the launcher adds
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.id.mainFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void openedFromNotificationGoesStraightToMain() {
        // With this extra the launcher skips the start ad: startAd stays null and MainActivity
        // starts after a single idle(0).
        Intent intent = new Intent(ctx, IntroActivity.class).putExtra("NOTIFICATION_CLICKED", true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        idle(0);
        assertNull(intro.startAd);
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialShowsOnFreshStartAndCloseRunsFollowUpOnce() {
        MainActivity main = startMain();
        assertTrue(main.tutFragment.getDialog().isShowing());
        // Native ad in the sheet's bottom container.
        assertTrue(main.tutFragment.binding.bottomNative.getChildCount() > 0);

        // Closing the sheet runs the follow-up: the tutorial interstitial and then the consent
        // question.
        main.tutFragment.dismiss();
        idle(1);
        // Tutorial interstitial, then the consent question: asked exactly once.
        long consent = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count();
        assertEquals(1, consent);
    }

    @Test
    public void tutorialRestoredAfterRotationRunsFollowUpOnceOnClose() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        // recreate destroys and rebuilds the activity as a rotation does, so the restored
        // TutFragment must be the same instance that the new activity keeps in tutFragment.
        controller.recreate();
        idle(1);
        MainActivity main = controller.get();
        assertSame(find(main, TutFragment.class), main.tutFragment);
        assertTrue(main.tutFragment.getDialog().isShowing());
        // Recreation alone must not run the follow-up; only the close below may, and only once.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());

        main.tutFragment.dismiss();
        idle(1);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
    }

    @Test
    public void noTutorialWhenAdsAreOff() {
        AdConfig.get(ctx).setAdsEnabled(false);
        MainActivity main = startMain();
        // With ads off the tutorial fragment is never added.
        assertFalse(main.tutFragment.isAdded());
    }

    @Test
    public void nextUnlocksPerThreshold() {
        MainActivity main = startMain();
        FragmentTutBinding b = main.tutFragment.binding;
        // tut_next_button_threshold = 1 s on every page but the last.
        for (int page = 0; page < 4; page++) {
            assertFalse(b.btnNext.isEnabled());
            idle(1);
            assertTrue(b.btnNext.isEnabled());
            // Before the last page, the interstitial is marked not loaded so that the final page
            // has to wait for it.
            if (page == 3) main.tutFragment.setAdLoaded(false);
            b.btnNext.performClick();
            idle(0);
        }
        // Last page: tut_last_button_threshold = -1 waits for the interstitial.
        assertEquals(4, b.tutPager.getCurrentItem());
        // Even after five seconds the button stays locked, because a -1 threshold unlocks it only
        // through setAdLoaded(true).
        idle(5);
        assertFalse(b.btnNext.isEnabled());
        main.tutFragment.setAdLoaded(true);
        assertTrue(b.btnNext.isEnabled());
        assertEquals(main.getString(R.string.start), b.btnNext.getText().toString());
        b.btnNext.performClick();
        idle(0);
        // On the last page the button reads Start, and clicking it dismisses the sheet.
        assertFalse(main.tutFragment.isAdded());
    }

    @Test
    public void backOnMainScreenAsksBeforeExit() {
        MainActivity main = startMain();
        // On the main destination, back opens ExitDialog instead of finishing the activity.
        main.onBackPressed();
        idle(0);
        ExitDialog exit = find(main, ExitDialog.class);
        Dialog dialog = exit.getDialog();
        ((Button) dialog.findViewById(R.id.cancel)).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The dialog is looked up again because the first one was dismissed by cancel.
        main.onBackPressed();
        idle(0);
        ((Button) find(main, ExitDialog.class).getDialog().findViewById(R.id.exit)).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomNavigationOpensItsDestinations() {
        MainActivity main = startMain();
        // The tutorial is closed and idle(1) lets its follow-up run before navigation is tested.
        main.tutFragment.dismiss();
        idle(1);
        for (int id : new int[]{R.id.videosFragment, R.id.fav_fragment, R.id.settingsFragment}) {
            // This clicks the menu item view inside the bottom navigation, as a tap would, rather
            // than calling setSelectedItemId.
            main.findViewById(R.id.bottom_nav).findViewById(id).performClick();
            idle(0);
            assertEquals(id, main.navController.getCurrentDestination().getId());
            // Back from another screen navigates back instead of asking to exit.
            main.onBackPressed();
            idle(0);
            assertNull(find(main, ExitDialog.class));
            assertEquals(R.id.mainFragment, main.navController.getCurrentDestination().getId());
            // The selected item follows the back navigation, so the tab bar matches the screen.
            assertEquals(R.id.mainFragment, ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId());
        }
        // Selecting the main item while already on main keeps main as the destination.
        main.findViewById(R.id.bottom_nav).findViewById(R.id.mainFragment).performClick();
        idle(0);
        assertEquals(R.id.mainFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void appStartsConfigOpenAdsAndReminder() {
        App app = (App) RuntimeEnvironment.getApplication();
        // At start the app must hand its own defaults object to the remote config holder;
        // assertSame checks that it is the same instance.
        assertSame(com.zentavex.fxvideoeditor.helpers.AdConfig.getDefaults(), RemoteConfigManager.RemoteConfigHolder.getDefaults());
        // The library's AdConfig reads the values, and the app's helpers AdConfig supplies the key
        // and defaults. With defaults only, the next-button threshold reads 1.
        assertEquals(1, AdConfig.get(app).getInt(com.zentavex.fxvideoeditor.helpers.AdConfig.tutNextButtonThreshold));
        assertNotNull(app.openAdsHelper);
        // A scheduled alarm shows that the reminder was set up when the application was created.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
