/*
 * Checks the daily reminder cycle under Robolectric. At app start there must be exactly one wakeup
 * alarm about a day ahead. Firing it posts the reminder notification and schedules the next alarm,
 * and turning off either the notif_enabled flag or the ads setting stops both. A boot broadcast
 * brings the alarm back. Every test goes through reminderAlarm, which asserts the single alarm
 * before returning it, and setUp turns ads back on because one test turns them off.
 */
package com.dalrevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.github.lanvotor.ads.AdConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zentavex.fxvideoeditor.IntroActivity;
import com.zentavex.fxvideoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Daily reminder (J14): App schedules it, AlarmReceiver shows it and schedules the next. */
@RunWith(RobolectricTestRunner.class)
public class RemoteNotificationTest {
    /**
     * Expected gap between scheduling and trigger, which reminderAlarm compares against.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // The shadows expose the alarms and notifications the app registers, so the tests can read
        // them without a device.
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Ads are switched on before each test so a test that turned them off cannot change the
        // outcome of the next.
        AdConfig.get(app).setAdsEnabled(true);
    }

    /** The one alarm App.onCreate left: the reminder broadcast, due notif_days (1) from now. */
    private ScheduledAlarm reminderAlarm() {
        // Exactly one alarm must be scheduled, so a duplicate schedule or a missing one fails
        // here.
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // due is measured against the clock at check time, and the 60-second tolerance absorbs the
        // time between scheduling and this check; for example, a trigger 86,399,000 ms ahead gives
        // |due − DAY| = 1000, which passes.
        long due = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("due in " + due, Math.abs(due - DAY) < 60_000);
        return alarm;
    }

    private void setNotifEnabled(boolean enabled) {
        // Both places AdConfig reads: the local defaults (debug) and Remote Config's defaults.
        Map<String, Object> defaults = com.zentavex.fxvideoeditor.helpers.AdConfig.getDefaults();
        // The defaults map is changed in place and then pushed to Remote Config, so the receiver's
        // next read of notif_enabled sees the new value.
        defaults.put("notif_enabled", enabled);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
    }

    @Test
    public void appStartSchedulesTheReminder() {
        // The operation is the PendingIntent the alarm will send; its saved intent carries the
        // action and extras checked below.
        PendingIntent operation = reminderAlarm().operation;
        // targetSdk 34: PendingIntents need FLAG_IMMUTABLE (or MUTABLE) on a device.
        assertTrue(shadowOf(operation).isImmutable());
        Intent alarmIntent = shadowOf(operation).getSavedIntent();
        assertEquals(app.getPackageName() + ".remote_notif", alarmIntent.getAction());
        // The default of 0 makes a missing extra fail instead of matching.
        assertEquals(R.drawable.ic_android_noti, alarmIntent.getIntExtra("small_icon_key", 0));
    }

    @Test
    public void alarmShowsTheReminderAndSchedulesTheNext() {
        ScheduledAlarm first = reminderAlarm();
        alarms.fireAlarm(first);
        // Idling the main looper lets the broadcast receiver run before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The reminder is expected under notification id 0.
        Notification reminder = notifications.getNotification(0);
        assertNotNull(reminder);
        assertEquals("Create Awesome Videos", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Share & Get More Likes", reminder.extras.getString(Notification.EXTRA_TEXT));
        // The tap target is read from the saved intent inside the content PendingIntent.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(shadowOf(reminder.contentIntent).isImmutable());
        // Passing the single-alarm check again after firing means the receiver left the next alarm
        // one day out.
        reminderAlarm();
    }

    @Test
    public void noReminderWhenSwitchedOff() {
        // try/finally restores notif_enabled, so the flag does not carry into later tests even
        // when an assertion fails.
        try {
            setNotifEnabled(false);
            alarms.fireAlarm(reminderAlarm());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, notifications.size());
            // No alarm is left after firing, so the chain of reminders ends while the flag is off.
            assertTrue(alarms.getScheduledAlarms().isEmpty());
        } finally {
            setNotifEnabled(true);
        }
    }

    @Test
    public void bootReschedulesTheReminder() {
        // With ads off the alarm shows nothing and schedules nothing ...
        AdConfig.get(app).setAdsEnabled(false);
        // The alarm still exists from app start; firing it with ads off checks that the receiver
        // stops the chain.
        alarms.fireAlarm(reminderAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // ... until the boot broadcast schedules it again, with the app icon as small icon.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling delivers ACTION_BOOT_COMPLETED to the app's boot receiver before the alarm is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent alarmIntent = shadowOf(reminderAlarm().operation).getSavedIntent();
        assertEquals(app.getPackageName() + ".remote_notif", alarmIntent.getAction());
        assertEquals(R.drawable.ic_android_noti, alarmIntent.getIntExtra("small_icon_key", 0));
    }
}
