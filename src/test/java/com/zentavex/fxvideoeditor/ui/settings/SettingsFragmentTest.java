/*
 * Robolectric tests that open the settings screen through MainActivity's navigation controller and
 * check each row: share starts a chooser around an ACTION_SEND intent, rate adds a BaseRateDialog
 * fragment, the ad-settings row is hidden without stored consent or with ads off and shown with
 * both, and the easy-access switch posts or cancels the notification with id 124 while persisting
 * its state. The consent holder, AdConfig and PreferencesRepository live for the whole process, so
 * setUp resets them before each test. The preference store answers on another thread, so checks
 * that depend on it poll through waitFor, which keeps draining the main looper.
 */
package com.zentavex.fxvideoeditor.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import org.robolectric.RuntimeEnvironment;

import com.cyrilix.BaseRateDialog;
import com.github.lanvotor.ads.AdConfig;
import com.github.zaltetor.admost.consent.ConsentTracker;
import com.zentavex.fxvideoeditor.IntroActivity;
import com.zentavex.fxvideoeditor.MainActivity;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.helpers.NotificationHelper;
import com.zentavex.fxvideoeditor.helpers.PreferencesRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/** Settings screen (J12) and the easy-access notification it switches (J13). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * The same Application is used to fetch every singleton, so the tests and the app see one
     * AdConfig and one PreferencesRepository.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by each openSettings call, so intents are read from the most recently built
     * activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Process singletons outlive a test: start each one with ads on, no consent stored, easy access on.
        ConsentTracker.ConsentTrackerHolder.setInstance(null);
        AdConfig.get(app).setAdsEnabled(true);
        // blockingGet waits until the write is done, so no screen can read the value stored by an
        // earlier test.
        PreferencesRepository.getInstance(app).updateNotificationEnabled(true).blockingGet();
    }

    /** The DataStore answers on its own thread and the app observes on the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 5000 ms, idling the main looper on each pass so results posted from the
        // store's thread get delivered; the do-while checks at least once.
        long end = SystemClock.uptimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        } while (SystemClock.uptimeMillis() < end);
        // A final check after the deadline, so a timeout fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private View openSettings() {
        // setup() takes the activity through create, start and resume, so the navigation host
        // exists before navigate is called.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.main).navigate(R.id.settingsFragment);
        // Runs the fragment transaction that navigate queued; without it the lookup below would
        // still find the old destination.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main);
        // The navigation library marks the current destination as the host's primary navigation
        // fragment.
        Fragment settings = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(settings instanceof SettingsFragment);
        return settings.requireView();
    }

    private Notification easyAccessNotification() {
        // Returns null while nothing is posted under this id, which the cancel checks rely on.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(124);
    }

    @Test
    public void shareRowSharesTheApp() {
        openSettings().findViewById(R.id.share).performClick();
        // Takes the first started intent, so the chooser must be the first thing the click starts.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));
    }

    @Test
    public void rateRowShowsTheRateDialog() {
        openSettings().findViewById(R.id.rate).performClick();
        // Lets the dialog's fragment commit run before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BaseRateDialog));
    }

    @Test
    public void adSettingsRowFollowsConsentAndAds() {
        // setUp cleared the consent holder, so no consent is stored yet.
        assertEquals(View.GONE, openSettings().findViewById(R.id.ad_settings).getVisibility());

        ConsentTracker.ConsentTrackerHolder.obtain(app).setPersonalization(true);
        AdConfig.get(app).setAdsEnabled(false);
        // Each openSettings builds a new activity, so the row reflects the state set just above.
        assertEquals(View.GONE, openSettings().findViewById(R.id.ad_settings).getVisibility());

        AdConfig.get(app).setAdsEnabled(true);
        View row = openSettings().findViewById(R.id.ad_settings);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void easyAccessSwitchPostsAndCancelsTheNotification() throws Exception {
        SwitchCompat toggle = openSettings().findViewById(R.id.easy_access);
        // The stored "on" reaches the switch, whose listener posts the ongoing notification.
        waitFor(() -> toggle.isChecked() && easyAccessNotification() != null);
        Notification posted = easyAccessNotification();
        assertEquals("fxvideo", posted.getChannelId());
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Both custom layouts (remote_layout_collapsed / _expanded) inflate with the bindings' views.
        assertNotNull(posted.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.amazing));
        assertNotNull(posted.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.start));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("NOTIFICATION_CLICKED", false));
        // targetSdk 34: a PendingIntent without FLAG_IMMUTABLE/MUTABLE throws on a device.
        assertTrue(shadowOf(posted.contentIntent).isImmutable());

        // Flips the switch off; its listener cancels the notification and stores false.
        toggle.performClick();
        waitFor(() -> easyAccessNotification() == null);
        // blockingFirst returns the store's current value, its first emission.
        assertFalse(PreferencesRepository.getInstance(app).isNotificationEnabled().blockingFirst());

        // The stored state survives: a new settings screen shows the switch off and posts nothing.
        SwitchCompat again = openSettings().findViewById(R.id.easy_access);
        // Sleeps and idles for a fixed time instead of using waitFor, because the expected state
        // (unchecked, nothing posted) already holds before the stored value arrives, so waitFor
        // would pass at once.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(again.isChecked());
        assertNull(easyAccessNotification());

        // Turning it back on must post again on a screen that was opened with the stored value
        // off.
        again.performClick();
        waitFor(() -> easyAccessNotification() != null);
    }

    @Test
    public void easyAccessNotificationNeedsAds() throws Exception {
        // Called with no screen open; setUp left easy access on and ads enabled, so it posts.
        NotificationHelper.refreshNotification(app);
        waitFor(() -> easyAccessNotification() != null);
        AdConfig.get(app).setAdsEnabled(false);
        // Easy access is still stored on, so the cancel here comes from ads being off alone.
        NotificationHelper.refreshNotification(app);
        waitFor(() -> easyAccessNotification() == null);
    }
}
