/*
 * Robolectric tests for the effect flow after an effect is picked: the sample screen, the
 * watermark choice, recording, applying the effect with ffmpeg, saving, sharing, the my-videos
 * list and deletion, and the failures along the way. setUp starts a mock web server for the effect
 * files, grants camera and microphone, starts MainActivity and keeps its NavController. Each test
 * then opens a destination with arguments through open or the helpers built on it: preview, record
 * and applied. Files are placed where EffectFiles says the app looks, so a test can begin from a
 * downloaded or cached state. waitFor polls with real sleeps because downloads and ffmpeg runs
 * finish on other threads and in child processes.
 */
package com.zentavex.fxvideoeditor.effectflow;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.utils.MediaStoreUtils;
import com.zentavex.fxvideoeditor.MainActivity;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.helpers.EffectFiles;
import com.zentavex.fxvideoeditor.model.Effect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Issue 6: sample, watermark choice, record, apply the effect (real ffmpeg), save, share, my videos and
 * delete, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectFlowTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shut down after each test, so every test has its own request count.
     */
    MockWebServer server;
    /**
     * Passed to Media.effect so the effect's download URLs reach this server.
     */
    String base;
    ActivityController<MainActivity> activity;
    MainActivity main;
    NavController nav;

    @Before
    public void setUp() throws Exception {
        ValueAnimator.setDurationScale(0); // spinners would otherwise keep the paused clock drawing frames
        server = Media.server();
        base = "http://127.0.0.1:" + server.getPort() + "/";
        // TedPermission answers at once for permissions that are already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Started with the process on a device (manifest provider); Robolectric creates providers on demand.
        Robolectric.setupContentProvider(TedPermissionProvider.class, app.getPackageName() + ".tedpermissionprovider");
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        main = activity.get();
        nav = Navigation.findNavController(main, R.id.main);
        // One idle second runs the start-up work posted after setup, before any test navigates.
        idle(1);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Moves the looper clock forward by the given seconds and runs the timers due by then.
     */
    static void idle(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of a 50 ms sleep and an idle, about 30 s. idle() runs only tasks
        // already due and does not move the clock forward, so timed steps still need
        // idle(seconds).
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    Fragment open(int destination, Bundle args) {
        // idle(0) lets the fragment transaction run so the new destination has a view before it is
        // returned.
        nav.navigate(destination, args);
        idle(0);
        return current();
    }

    Fragment current() {
        // The nav host's primary navigation fragment is the destination now shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** TedPermission asks through its activity, which answers at once when the permissions are granted. */
    void grantInTedPermission() {
        // TedPermission opens its own activity; the app records it as the next started activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), next.getComponent().getClassName());
        // Building that activity runs its permission check, which reports the grant back to the
        // caller.
        Robolectric.buildActivity(TedPermissionActivity.class, next).setup();
        idle(0);
    }

    static Bundle args(Effect effect) {
        Bundle b = new Bundle();
        // Every destination here reads its effect from the "effect" argument.
        b.putSerializable("effect", effect);
        return b;
    }

    Fragment preview(Effect effect, File in, boolean watermark) {
        Bundle b = args(effect);
        b.putSerializable("in", in);
        // "in" is the recorded input file and "watermark" tells the preview whether to add the
        // watermark.
        b.putBoolean("watermark", watermark);
        return open(R.id.previewFragment, b);
    }

    File input(String name) throws Exception {
        File in = EffectFiles.getInputFile(app);
        // Files.copy without REPLACE throws if the input file already exists, so a test calls
        // input only once.
        Files.copy(Media.file(name).toPath(), in.toPath());
        return in;
    }

    /** Puts an unzipped effect in the cache, as a finished earlier download leaves it. */
    void cache(Effect effect, String movie) throws Exception {
        File dir = EffectFiles.getEffectDir(app, effect);
        Files.copy(Media.file(movie).toPath(), new File(dir, "effect.mov").toPath());
        // The success marker tells the app the archive is complete;
        // cachedEffectIsNotDownloadedAgain shows that with it no request is made.
        Files.write(EffectFiles.getSuccessFile(app, effect).toPath(), "DONE".getBytes());
    }

    String error(int message) {
        // Builds the toast text: the generic error string, a space, then the specific message.
        return app.getString(R.string.error) + " " + app.getString(message);
    }

    static boolean toasted(String text) {
        // True if any toast shown in this test had exactly this text.
        return ShadowToast.showedToast(text);
    }

    @Test
    public void sampleIsDownloadedAndLoops() throws Exception {
        Effect effect = Media.effect("fxs", base, "effect.zip", true);
        Fragment sample = open(R.id.sampleFragment, args(effect));
        VideoView video = sample.getView().findViewById(R.id.video);
        File file = EffectFiles.getSampleFile(app, effect);
        // The path is set only after the download, so a match means the sample is ready.
        waitFor(() -> file.getAbsolutePath().equals(shadowOf(video).getVideoPath()));
        // Equal lengths show that the whole clip was written, not a partial download.
        assertEquals(Media.file("clip.mp4").length(), file.length());
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(sample.getView().findViewById(R.id.start).isEnabled());
        MediaPlayer player = new MediaPlayer();
        // Robolectric doesn't prepare videos, so the listener is called by hand; the app must then
        // set looping on the player.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
    }

    @Test
    public void watermarkChoiceOpensRecordWithTheRightFlag() throws Exception {
        Effect effect = Media.effect("fxw", base, "effect.zip", true);
        for (int id : new int[]{R.id.no, R.id.yes}) {
            Fragment sample = open(R.id.sampleFragment, args(effect));
            // The start button unlocks only once the sample is ready.
            waitFor(() -> sample.getView().findViewById(R.id.start).isEnabled());
            sample.getView().findViewById(R.id.start).performClick();
            idle(0);
            // The watermark question is a child dialog of the sample screen under the tag
            // "rewarded".
            DialogFragment dialog = (DialogFragment) sample.getChildFragmentManager().findFragmentByTag("rewarded");
            dialog.getDialog().findViewById(id).performClick();
            idle(1); // "yes" plays the rewarded ad; its reward opens the record screen
            assertEquals(R.id.recordFragment, nav.getCurrentDestination().getId());
            // "no" keeps the watermark (true); "yes" earns the reward and removes it (false).
            assertEquals(id == R.id.no, nav.getCurrentBackStackEntry().getArguments().getBoolean("watermark"));
            // Popping back to main lets the next round open a fresh sample screen.
            nav.popBackStack(R.id.mainFragment, false);
            idle(0);
        }
    }

    /** The record screen for a 2 s sample, camera granted and the sample's surface ready. */
    Fragment record(String id) throws Exception {
        Effect effect = Media.effect(id, base, "effect.zip", true);
        File sampleFile = EffectFiles.getSampleFile(app, effect);
        // A copied sample file means no download is needed.
        Files.copy(Media.file("clip.mp4").toPath(), sampleFile.toPath());
        // Tells ShadowMediaPlayer the sample lasts 2000 ms with no preparation delay, which sets
        // how long the recording runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sampleFile.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Bundle b = args(effect);
        b.putBoolean("watermark", false);
        Fragment record = open(R.id.recordFragment, b);
        grantInTedPermission();
        TextureView texture = record.getView().findViewById(R.id.video);
        // Robolectric never creates the surface, so the test signals a 720 by 1280 texture itself.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        idle(0);
        // The record button shows only after permission and surface are both ready.
        assertEquals(View.VISIBLE, record.getView().findViewById(R.id.record).getVisibility());
        return record;
    }

    @Test
    public void recordingMakesTheInputAndOpensPreview() throws Exception {
        Fragment record = record("fxr");
        // Reflection reads the record screen's player so the test can check that it was released.
        java.lang.reflect.Field player = record.getClass().getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        record.getView().findViewById(R.id.record).performClick();
        idle(3); // countdown, then the sample plays for 2 s while recording
        // The cancel button stands in for record while the take is running.
        assertEquals(View.VISIBLE, record.getView().findViewById(R.id.cancel).getVisibility());
        // Two more seconds finish the 2000 ms sample, which ends the take.
        idle(2);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.previewFragment);
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        File in = (File) args.getSerializable("in");
        // The take is written to the app's fixed input file.
        assertEquals(EffectFiles.getInputFile(app), in);
        assertFalse(args.getBoolean("watermark"));
        // The sample player went with the record screen's view.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(record)).getState());
        String probe = Media.probe(in);
        // The input must be H.264 at 1280 by 720 with AAC audio of about 2 s, the sample's length.
        assertTrue(probe, probe.matches("h264 video 1280 720 aac audio 2\\.0\\d*"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG for the watermark
    public void applyTurnsInputAndEffectIntoAVideo() throws Exception {
        Effect effect = Media.effect("fxa", base, "effect.zip", true);
        Fragment preview = preview(effect, input("clip.mp4"), true);
        VideoView video = preview.getView().findViewById(R.id.video);
        // The preview sets the video URI only when ffmpeg has finished.
        waitFor(() -> shadowOf(video).getVideoURIString() != null);
        File out = new File(Uri.parse(shadowOf(video).getVideoURIString()).getPath());
        String probe = Media.probe(out);
        // The result is MPEG-4 at 720 by 406 with audio of a little over 1 s.
        assertTrue(probe, probe.matches("mpeg4 video 720 406 aac audio 1\\.\\d+"));
        assertTrue(EffectFiles.getSuccessFile(app, effect).exists());
        // The watermark drawable is written once as a PNG under cache/watermark, named by its
        // resource id; native graphics make that file real.
        assertTrue(new File(app.getCacheDir(), "watermark/" + R.drawable.wt + ".png").length() > 0);
        String progress = ((TextView) preview.getView().findViewById(R.id.progress)).getText().toString();
        // The progress label reads like "%45", and it must have passed 30 by the end.
        assertTrue(progress, progress.matches("%\\d+") && Integer.parseInt(progress.substring(1)) > 30);
        // Exactly one request reached the server, the archive download.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void unzipRejectsAnEntryLeavingTheEffectFolder() throws Exception {
        // evil.zip holds an entry whose path leads out of the effect folder.
        Effect effect = Media.effect("fxe", base, "evil.zip", false);
        preview(effect, input("clip.mp4"), false);
        waitFor(() -> toasted(error(R.string.error_invalid_effect)));
        File dir = EffectFiles.getEffectDir(app, effect);
        // Nothing may be written beside the effect folder, and the effect is not marked complete.
        assertFalse(new File(dir.getParentFile(), "evil.mov").exists());
        assertFalse(EffectFiles.getSuccessFile(app, effect).exists());
    }

    @Test
    public void cancelledCountdownAndFailedSaveLeaveTheTakeToRecordAgain() throws Exception {
        // As on a device, a call in a wrong state puts the player in its error state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        Fragment record = record("fxk");
        View button = record.getView().findViewById(R.id.record);
        button.performClick();
        idle(1);
        activity.pause().resume(); // leaving mid-countdown cancels the take
        // The button is back, so a new take can start.
        assertEquals(View.VISIBLE, button.getVisibility());

        // A directory at the recorder's clip path makes writing the clip fail.
        File blocked = new File(EffectFiles.getInputFile(app).getPath() + ".rec.mp4");
        assertTrue(blocked.mkdirs()); // the recorder can't write its clip
        button.performClick();
        idle(5);
        waitFor(() -> toasted(app.getString(R.string.error)) && button.getVisibility() == View.VISIBLE);
        // After the failure the screen stays on record instead of moving on.
        assertEquals(R.id.recordFragment, nav.getCurrentDestination().getId());

        // With the directory gone, the same screen records again and reaches the preview.
        assertTrue(blocked.delete());
        button.performClick();
        idle(5);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.previewFragment);
    }

    @Test
    public void archiveMissingOnTheServerShowsInvalidEffect() throws Exception {
        // An archive the server doesn't have ends with the same invalid-effect toast as a bad
        // archive.
        preview(Media.effect("fxm", base, "missing.zip", false), input("clip.mp4"), false);
        waitFor(() -> toasted(error(R.string.error_invalid_effect)));
    }

    /** The preview screen with a finished result (cached effect, 1 s input), its player prepared. */
    Fragment applied(String id) throws Exception {
        Effect effect = Media.effect(id, base, "effect.zip", false);
        // The cached effect skips the download, so only ffmpeg runs.
        cache(effect, "effect.mov");
        Fragment preview = preview(effect, input("clip.mp4"), false);
        VideoView video = preview.getView().findViewById(R.id.video);
        waitFor(() -> shadowOf(video).getVideoURIString() != null);
        // The player is prepared by hand so the preview's buttons act as they would after playback
        // starts.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        return preview;
    }

    @Test
    public void cachedEffectIsNotDownloadedAgain() throws Exception {
        applied("fxc");
        // A cached effect with its success marker makes no request at all.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void saveGoesThroughTheRateDialogIntoTheGallery() throws Exception {
        // Registers the test's provider under the "media" authority so gallery writes land in it.
        Robolectric.setupContentProvider(MediaStoreWithRequests.class, "media");
        // Storage permissions are granted so TedPermission answers at once for the save.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View download = applied("fxd").getView().findViewById(R.id.download);
        download.performClick();
        idle(0);
        // The rate dialog is found by its "maybe later" button among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.btn_maybe_later) != null) {
                f.getView().findViewById(R.id.btn_maybe_later).performClick(); // any answer continues to the save
            }
        }
        idle(0);
        grantInTedPermission();
        // The save adds exactly one item to the app's video list.
        assertEquals(1, EffectFiles.getItemList(app).size());
        assertTrue(toasted(app.getString(R.string.utils_saved_to_gallery)));
        // Download turns off after saving, so the same result can't be saved twice.
        assertFalse(download.isEnabled());
    }

    @Test
    public void shareSendsTheResultAsAContentUri() throws Exception {
        Fragment preview = applied("fxh");
        File out = new File(Uri.parse(shadowOf((VideoView) preview.getView().findViewById(R.id.video)).getVideoURIString()).getPath());
        // Both share buttons send the same file; they differ only in the target package.
        for (int id : new int[]{R.id.face, R.id.other}) {
            preview.getView().findViewById(id).performClick();
            Intent chooser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The face button limits the send intent to one app's package; the other leaves the
            // choice to the chooser.
            assertEquals(id == R.id.face ? "com.facebook.katana" : null, send.getPackage());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The file goes out through the app's FileProvider under the temp path, never as a
            // file URI.
            assertEquals("content://" + app.getPackageName() + ".fileprovider/temp/" + out.getName(), uri.toString());
        }
    }

    @Test
    public void myVideosListsASavedVideoAndDeleteRemovesIt() throws Exception {
        MediaStoreWithRequests media = Robolectric.setupContentProvider(MediaStoreWithRequests.class, "media");
        // Puts one video in the gallery through the test's media provider before the list is
        // opened.
        MediaStoreUtils.saveVideoToGallery(app, Media.file("clip.mp4").getPath(), null);
        Fragment videos = open(R.id.videosFragment, null);
        RecyclerView list = videos.getView().findViewById(R.id.recycler_view);
        View empty = videos.getView().findViewById(R.id.no_data_container);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        // Tapping a row opens that video's player screen.
        list.getChildAt(0).performClick();
        idle(0);
        assertEquals(R.id.videoPreviewFragment, nav.getCurrentDestination().getId());
        Fragment player = current();
        // The player is prepared by hand so its delete button works.
        shadowOf((VideoView) player.getView().findViewById(R.id.video)).getOnPreparedListener().onPrepared(new MediaPlayer());
        player.getView().findViewById(R.id.delete).performClick();
        idle(0);
        // Delete goes through a system confirmation sent as an IntentSender request with code
        // 1234.
        assertEquals(1234, shadowOf(main).getLastIntentSenderRequest().requestCode);
        // The player closes back to the list while the request is pending.
        assertEquals(R.id.videosFragment, nav.getCurrentDestination().getId());
        media.confirm(); // the user allows the system's delete request, then returns to the list
        activity.pause().resume();
        idle(0);
        View back = current().getView(); // the list's view is made anew on return
        assertEquals(0, ((RecyclerView) back.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, back.findViewById(R.id.no_data_container).getVisibility());
    }

    @Test
    public void failedFfmpegRunShowsTheError() throws Exception {
        Effect effect = Media.effect("fxf", base, "effect.zip", false);
        cache(effect, "audio.mp3"); // not a video: ffmpeg fails
        Fragment preview = preview(effect, input("clip.mp4"), false);
        waitFor(() -> toasted(error(R.string.error_effect)));
        // The loading indicator hides after the failure, so the screen doesn't spin forever.
        assertEquals(View.GONE, preview.getView().findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void leavingThePreviewCancelsTheRun() throws Exception {
        Effect effect = Media.effect("fxl", base, "effect.zip", false);
        cache(effect, "effect.mov");
        // A long input keeps ffmpeg running long enough to leave the screen mid-run.
        File in = input("long.mp4");
        preview(effect, in, false);
        waitFor(() -> ffmpegRunning(in));
        nav.popBackStack();
        idle(0);
        // Leaving the preview must stop the child process, not just stop watching it.
        waitFor(() -> !ffmpegRunning(in));
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
    }

    static boolean ffmpegRunning(File in) {
        // Finds a live child process whose command line holds this test's input path. When the
        // command line can't be read it counts as empty, so that process doesn't match.
        return ProcessHandle.current().descendants().anyMatch(p ->
                p.isAlive() && p.info().commandLine().orElse("").contains(in.getAbsolutePath()));
    }
}
