/*
 * Checks two rules under Robolectric. First, an interstitial whose zone key has no configured
 * value still runs the follow-up passed to displayThen, once and with no revenue. Second, the
 * consent dialog is asked once, its choice is stored and read back from storage, and a forced
 * reopen replaces it. setUp clears the AdConfig and ConsentTracker singletons, so no cached state
 * carries over between tests.
 */
package com.github.lanvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.github.lanvotor.ads.AdConfig;
import com.github.lanvotor.fullscreen.FullScreenAdManager;
import com.github.zaltetor.admost.AdMostInterstitialAd;
import com.github.zaltetor.admost.consent.ConsentManager;
import com.github.zaltetor.admost.consent.ConsentTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Rules the ad jobs rest on: the follow-up after a failed ad, and the stored consent choice. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // AdConfig's static instance field is private, so reflection sets it to null and the next
        // AdConfig.get builds a new instance.
        java.lang.reflect.Field f = AdConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        ConsentTracker.ConsentTrackerHolder.setInstance(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followUpRunsWhenTheAdFails() {
        List<Integer> revenue = new ArrayList<>();
        // no zone id is configured under this key, so the ad service answers with a failure
        FullScreenAdManager inters = new AdMostInterstitialAd.AdMostInterstitialBuilder(activity)
                .withKeys("main_inters_enabled", "admost_app_id", "no_such_zone_key")
                .withListener((micros, value) -> revenue.add(micros))
                .withTag("t").build();
        // Idling lets the load attempt fail before display is requested.
        idle();
        int[] ran = {0};
        // The counter lives in an array so the lambda can change it.
        inters.displayThen(() -> ran[0]++);
        idle();
        // Exactly one run means the follow-up is neither skipped nor repeated when the ad fails.
        assertEquals(1, ran[0]);
        assertTrue(revenue.isEmpty());
    }

    private Boolean consentApplies() {
        // checkConsent answers through a callback, and the array keeps that answer; the method
        // returns null if the callback has not run by the time checkConsent returns.
        Boolean[] answer = {null};
        ConsentManager.checkConsent(activity, applies -> {
            answer[0] = applies;
            return Unit.INSTANCE;
        });
        return answer[0];
    }

    private static void choose(int button) {
        // Clicks a button on the most recent dialog, then idles so the click's handlers finish.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void consentIsAskedOnceAndTheChoicePersists() {
        // Before any choice, consent is reported as not applying.
        assertEquals(false, consentApplies());
        int[] ran = {0};
        ConsentManager.showIfNeeded(activity, () -> ran[0]++);
        // The follow-up waits for the dialog's answer, so it has not run yet.
        assertEquals(0, ran[0]);
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ran[0]);

        // Dropping the tracker forces the next read to come from storage. Resetting the dialog
        // shadow means any new dialog would show up as the latest one.
        ConsentTracker.ConsentTrackerHolder.setInstance(null); // read back from storage
        ShadowAlertDialog.reset();
        ConsentManager.showIfNeeded(activity, () -> ran[0]++);
        // The second call runs the follow-up at once and shows no dialog.
        assertEquals(2, ran[0]);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(true, consentApplies());

        // Settings' ad-settings row reopens the dialog and replaces the choice
        Boolean[] chosen = {null};
        ConsentManager.showConsentDialogForced(activity, true, personalized -> {
            chosen[0] = personalized;
            return Unit.INSTANCE;
        });
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(false, chosen[0]);
        // The negative button stores personalization as the string "false".
        assertEquals("false", new ConsentTracker(activity).getPersonalization());
    }
}
