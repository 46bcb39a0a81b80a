/*
 * Robolectric tests for the rate dialog, its tracker and the app's settings entry. Most tests show
 * the dialog on a fresh FragmentActivity host and find it by scanning the fragment manager for an
 * added RateDialog. Every rate-listener call is recorded in calls as a "rate/fromUser" string, so
 * the assertions can check both what the dialog showed and what the listener received. idle
 * advances the main looper so that posted work and fragment transactions have run before each
 * assertion.
 */
package com.cyrilix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.cyrilix.tracker.RateTracker;
import com.google.firebase.database.FirebaseDatabase;
import com.leo.R;
import com.leo.databinding.RDialogRateBinding;
import com.zentavex.fxvideoeditor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 8: rate dialog — store for 4-5 stars, feedback form below 4, the download case. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * setup() takes the activity through create, start and resume, so a dialog can be shown at
     * once. JUnit makes a new instance for each test, so each test gets its own host and its own
     * calls list.
     */
    private final ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentActivity act = host.get();
    private final List<String> calls = new ArrayList<>();

    /**
     * One second of looper time lets fragment transactions and posted callbacks finish. shown()
     * reads the fragment manager, so it needs this after both show and dismiss.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RateDialog shown() {
        return shown(act);
    }

    /**
     * Returns null when no added RateDialog exists, which the tests use to assert that no dialog
     * is showing. The isAdded check skips a dialog fragment that has already been removed.
     */
    private static RateDialog shown(FragmentActivity act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateDialog && ((RateDialog) f).isAdded()) return (RateDialog) f;
        }
        return null;
    }

    private BaseRateDialog open() {
        // Each listener call is stored as the rate float and the flag; for example, five stars
        // rated in the store give "5.0/true". The tests expect "-1.0/false" whenever the dialog
        // closes or is skipped without a rating.
        return new RateDialog(act).setRateListener((rate, fromUser) -> calls.add(rate + "/" + fromUser));
    }

    /**
     * The stars are the rate bar's children in order, so n selects child n - 1; star(b, 4) clicks
     * the fourth child.
     */
    private static void star(RDialogRateBinding b, int n) {
        ((ViewGroup) b.rateBar).getChildAt(n - 1).performClick();
    }

    @Test
    public void rateFromSettingsOpensTheStoreAndLaterShowsStayQuiet() {
        // Uses the real MainActivity, so the test covers the settings screen's rate entry and not
        // the dialog alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(main, com.zentavex.fxvideoeditor.R.id.main)
                .navigate(com.zentavex.fxvideoeditor.R.id.settingsFragment);
        idle();
        main.findViewById(com.zentavex.fxvideoeditor.R.id.rate).performClick();
        idle();
        RDialogRateBinding b = shown(main).getBinding();
        // Rate now stays disabled until a star is chosen.
        assertFalse(b.btnRateNow.isEnabled());
        star(b, 4);
        assertTrue(b.btnRateNow.isEnabled());
        assertEquals(R.drawable.r_four_star_image_result, shadowOf(b.header.getDrawable()).getCreatedFromResId());
        b.btnRateNow.performClick();
        idle();

        Intent store = shadowOf(main).getNextStartedActivity();
        // The store intent uses the market scheme for this package and targets the Play Store app.
        // Afterwards the dialog is closed, and a tracker with threshold 4 sees the rating as
        // recorded.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());
        assertEquals("com.android.vending", store.getPackage());
        assertNull(shown(main));
        assertTrue(new RateTracker(main, 4f).isThresholdReached());

        // A second tap on rate shows no dialog, because the threshold has been reached.
        main.findViewById(com.zentavex.fxvideoeditor.R.id.rate).performClick();
        idle();
        assertNull(shown(main));
    }

    @Test
    public void storeRatingReachesTheListenerOnReturn() {
        open().show();
        idle();
        star(shown().getBinding(), 5);
        shown().getBinding().btnRateNow.performClick();
        // The click itself does not reach the listener; the call arrives only when the host
        // resumes after the store.
        assertEquals(List.of(), calls);
        host.pause().resume(); // back from the store
        assertEquals(List.of("5.0/true"), calls);
        open().show();      // threshold reached: no dialog, the listener goes on
        idle();
        assertNull(shown());
        assertEquals(List.of("5.0/true", "-1.0/false"), calls);
    }

    @Test
    public void rotationKeepsTheDialogOnTheNewHost() {
        open().show();
        idle();
        // recreate simulates a configuration change. The restored fragment must show its dialog
        // again and refer to the new activity, not the destroyed one.
        host.recreate();
        idle();
        RateDialog restored = shown(host.get());
        assertTrue(restored.getDialog().isShowing());
        assertSame(host.get(), restored.getCurrentActivity());
        restored.getBinding().btnMaybeLater.performClick();
        idle();
        assertNull(shown(host.get()));
    }

    @Test
    public void storeFallsBackToTheWebPage() {
        // checkActivities(true) makes startActivity fail for an intent that nothing resolves. The
        // market intent therefore has no handler, and the dialog must fall back to the https page
        // registered for the browser.
        shadowOf(act.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(act.getPackageManager()).addResolveInfoForIntent(web, browser);
        open().show(true);
        idle();
        RDialogRateBinding b = shown().getBinding();
        star(b, 5);
        b.btnRateNow.performClick();
        assertEquals(web.getData(), shadowOf(act).getNextStartedActivity().getData());
        // A forced show does not record the rating.
        assertFalse(new RateTracker(act, 4f).isThresholdReached());
    }

    @Test
    public void twoStarsAndAReasonSendFeedback() throws InterruptedException {
        open().show();
        idle();
        RateDialog dialog = shown();
        RDialogRateBinding b = dialog.getBinding();
        star(b, 2);
        // With fewer than four stars, rate now opens the feedback form instead of the store.
        b.btnRateNow.performClick();
        // Robolectric draws no frames for the dialog and MotionLayout times its transition by the real clock:
        // draw the layout by hand until its 300 ms transition to the feedback form is over.
        for (int i = 0; i < 200 && b.rootLayout.getProgress() < 1; i++) {
            // At most 200 rounds of 10 ms, about two seconds, so a transition that never ends
            // fails the assertions below instead of hanging the test.
            Thread.sleep(10);
            b.rootLayout.draw(new Canvas());
        }
        idle();
        assertEquals(View.GONE, b.rateBar.getVisibility());
        assertEquals(R.id.r_rate_end, b.rootLayout.getCurrentState());
        assertTrue(b.fbSpinner.isShown() && b.edtFeedback.isShown() && b.btnSendFeedback.isShown());
        assertNotNull(shown());

        // Index 1 is the reason "Hard to use", which is joined to the typed text with " => " in
        // the feedback stored in Firebase.
        b.fbSpinner.selectItemByIndex(1);
        b.edtFeedback.setText("export is slow");
        b.btnSendFeedback.performClick();
        idle();

        // The feedback is read back under "rate/" plus the dialog's user id, so the dialog must
        // have a user id before it sends.
        RateUser user = (RateUser) FirebaseDatabase.getInstance().getReference("rate/" + dialog.getUserId()).getValue();
        assertEquals(2f, user.getRate(), 0f);
        assertEquals("Hard to use => export is slow", user.getFeedback());
        assertEquals(act.getString(R.string.feedback_send_thanks), ShadowToast.getTextOfLatestToast());
        assertNull(shown());
        // Sent feedback reports the chosen star value with fromUser false, unlike the store path.
        assertEquals(List.of("2.0/false"), calls);
    }

    @Test
    public void sendNeedsAReasonOrTextAndOtherNeedsText() {
        open().show();
        idle();
        RDialogRateBinding b = shown().getBinding();
        star(b, 1);
        b.btnRateNow.performClick();
        assertFalse(b.btnSendFeedback.isEnabled());      // nothing chosen, no text
        b.fbSpinner.selectItemByIndex(0);
        assertTrue(b.btnSendFeedback.isEnabled());       // a reason alone
        b.fbSpinner.selectItemByIndex(6);
        assertFalse(b.btnSendFeedback.isEnabled());      // "Other" without text
        b.edtFeedback.setText("x");
        assertTrue(b.btnSendFeedback.isEnabled());
        b.dismissDialog.performClick();
        idle();
        assertNull(shown());
        // Closing with the dismiss button still reaches the listener, with -1.0.
        assertEquals(List.of("-1.0/false"), calls);
    }

    @Test
    public void downloadCaseReachesTheListenerEveryTime() {
        // Records for each of five rounds whether the dialog appeared. The listener must get
        // "-1.0/false" every round, either after maybe later or at once when the dialog is
        // skipped.
        boolean[] shownOn = new boolean[5];
        for (int i = 0; i < 5; i++) {
            int before = calls.size();
            // The same key and numbers are passed every round, so only the counts the dialog has
            // stored change between rounds.
            open().show("rate_case_download", 1, 2);
            idle();
            RateDialog dialog = shown();
            shownOn[i] = dialog != null;
            if (dialog != null) {
                // While the dialog shows, nothing reaches the listener until it is closed.
                assertEquals(before, calls.size());
                dialog.getBinding().btnMaybeLater.performClick();
                idle();
            }
            assertEquals("-1.0/false", calls.get(before));
        }
        // downloads 1, 3 and 5 ask; 2 and 4 go straight on
        assertTrue(shownOn[0] && !shownOn[1] && shownOn[2] && !shownOn[3] && shownOn[4]);
    }

    @Test
    public void trackerCountsInitialLaunchesThenFromOne() {
        RateTracker t = RateTracker.Factory.create(act, 4f);
        int[] counts = new int[5];
        for (int i = 0; i < 5; i++) {
            // Traced: calls one to three leave the count at 1, and calls four and five give 2 and
            // 3, while k_initial counts all five calls.
            t.incrementCounter("k", 2);
            counts[i] = t.getCount("k");
        }
        assertEquals("[1, 1, 1, 2, 3]", java.util.Arrays.toString(counts));
        assertEquals(5, t.getCount("k_initial"));
        // A second generateUserId keeps the first id, so the id stays stable once it is made.
        t.generateUserId();
        String id = t.getUserId();
        t.generateUserId();
        assertEquals(id, t.getUserId());
        // 3.9 is below the tracker's threshold of 4, so it does not count as reached.
        t.setLastRate(3.9f);
        assertFalse(t.isThresholdReached());
    }
}
