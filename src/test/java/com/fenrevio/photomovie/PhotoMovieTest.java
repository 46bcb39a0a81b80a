/*
 * Drives the photo-movie maker end to end under Robolectric. setUp opens the maker from a plain
 * host activity, passing an Ads listener that logs every ad request to the static calls list. The
 * tests click the maker's views, return picked photos as an activity result, and then inspect the
 * GL renderer, the current navigation fragment, toasts and the share intent. Photos and the
 * finished movie are real files, made and probed with the ffmpeg and ffprobe command-line tools,
 * which must be on the PATH. Making a movie finishes asynchronously, so waitFor polls while idling
 * the main looper.
 */
package com.fenrevio.photomovie;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevio.photomovie.widget.MovieFilterView;
import com.github.lanvotor.module.AdModule;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.moviefilter.GrayMovieFilter;
import com.hw.photomovie.render.GLTextureMovieRender;
import com.hw.photomovie.render.GLTextureView;
import com.utils.MediaStoreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Issue 10: the photo-movie maker (open, make a movie, filter/transition lists, result). */
@RunWith(RobolectricTestRunner.class)
public class PhotoMovieTest {
    /**
     * Static so the nested Ads class can append to it; it is cleared in open, so each test sees
     * only its own calls.
     */
    static final List<String> calls = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    PhotoMovieActivity activity;

    /** Stands where MainActivity listens for the module's ads; records what the maker asks for. */
    static class Ads implements AdModule.Listener {
        /**
         * Entries look like "inters m_photomovie_inters", so tests can compare the whole ordered
         * list.
         */
        public void showModuleAd(String showAdTag, Runnable afterAdRun, String interTag) {
            calls.add("inters " + interTag);
        }

        public void loadBottom(Activity act, LinearLayout bottomLayout) {
            // Logs whether the maker passed its own bottom container, so "bottom true" means the
            // slot went to the right layout.
            calls.add("bottom " + (bottomLayout.getId() == R.id.bottom_container));
        }

        public void loadTop(Activity act, LinearLayout topLayout) {
            calls.add("top " + (topLayout.getId() == R.id.top_container));
        }
    }

    @Before
    public void open() throws Exception {
        calls.clear();
        // FileProvider caches its roots statically; each Robolectric test has a new cache dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // start only launches an intent from the host. The intent is taken back and used to build
        // the maker, because Robolectric does not start launched activities by itself.
        PhotoMovieActivity.start(main, new PhotoMovieConfig(new Ads(), null));
        Intent started = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(PhotoMovieActivity.class, started).setup().get();
        // Idling lets the nav host's first fragment and the ad-slot callbacks run before any test
        // body.
        shadowOf(getMainLooper()).idle();
    }

    Fragment current() {
        // The visible screen is the nav host's primary navigation fragment, read through its child
        // fragment manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    GLTextureMovieRender renderer() {
        return ((GLTextureView) activity.findViewById(R.id.gl_texture)).getRenderer();
    }

    Uri photo(int i) throws Exception {
        File file = new File(app.getCacheDir(), "pick" + i + ".png");
        // Generates a 160x120 single-frame PNG with one colour for index 0 and another for every
        // other index, so the two picks differ.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "color=c=0x" + (i == 0 ? "ff0000" : "0000ff") + ":s=160x120", "-frames:v", "1", file.getPath()).start();
        // The ffmpeg exit code must be 0, so a failed image generation stops the test here.
        assertEquals(0, p.waitFor());
        return Uri.fromFile(file);
    }

    void pickPhotos() throws Exception {
        activity.findViewById(R.id.movie_add).performClick();
        // The add button must start a multi-select GET_CONTENT picker for images; the request is
        // kept so the result can be matched to it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Both photos are returned through ClipData, the multi-select form, rather than through
        // setData.
        ClipData clip = ClipData.newRawUri(null, photo(0));
        clip.addItem(new ClipData.Item(photo(1)));
        Intent result = new Intent();
        result.setClipData(clip);
        // receiveResult delivers the OK result to the maker as if the picker had returned, and the
        // idle that follows lets it load the photos.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1200 times at 50 ms each, about 60 seconds, idling the main looper each
        // round so posted results are delivered.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // The condition is checked again after the loop, so a timeout fails with "timed out"
        // instead of passing silently.
        assertTrue("timed out", done.getAsBoolean());
    }

    static List<String> texts(RecyclerView list, int textId) {
        // A RecyclerView creates no children until it is measured and laid out. The exact 2000x200
        // size gives its items room to be laid out, and only laid-out children are read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void makerOpensWithItsAdSlotsOnTheEditorAndBackClosesIt() {
        assertTrue(current() instanceof PhotoMovieFragment);
        // The bottom slot is requested before the top one, and the order is part of the assertion.
        assertEquals(List.of("bottom true", "top true"), calls);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPhotosThenNextMakeAnMp4AndOpenTheResultWithItsContentUri() throws Exception {
        pickPhotos();
        // The add button hides once photos are loaded, and both picks must reach the movie's photo
        // source.
        assertEquals(View.GONE, activity.findViewById(R.id.movie_add).getVisibility());
        assertEquals(2, renderer().getPhotoMovie().getPhotoSource().getSourceData().size());
        activity.findViewById(R.id.movie_next).performClick();
        waitFor(() -> current() instanceof ResultFragment);
        // Next adds exactly one interstitial request, tagged m_photomovie_inters, after the two
        // slot loads made in open.
        assertEquals(List.of("bottom true", "top true", "inters m_photomovie_inters"), calls);
        Uri uri = current().getArguments().getParcelable("uri");
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        // The content URI maps to a file under cache/temp, named by the URI's last path segment.
        File movie = new File(new File(app.getCacheDir(), "temp"), uri.getLastPathSegment());
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=codec_name:format=duration", "-of", "csv=p=0", movie.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes());
        // With csv=p=0, ffprobe prints the codec and then the duration. For example, output "h264"
        // followed by "5.000000" passes: the codec starts with h264 and the duration contains
        // "5.".
        assertTrue(out, out.startsWith("h264") && out.contains("5."));
    }

    @Test
    public void nextWithoutPhotosAsksForPhotos() {
        activity.findViewById(R.id.movie_next).performClick();
        assertEquals(activity.getString(R.string.pmov_select_photo_alert), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof PhotoMovieFragment);
    }

    @Test
    public void filterListPickReachesTheRenderer() {
        activity.findViewById(R.id.movie_filter).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertTrue(list.getParent() instanceof MovieFilterView);
        assertEquals(View.GONE, activity.findViewById(R.id.movie_bottom_layout).getVisibility());
        List<String> titles = texts(list, R.id.filter_txt);
        assertEquals(List.of("None", "Cameo", "Gray", "Watercolour", "Snow", "Lut 1", "Lut 2", "Lut 3", "Lut 4",
                "Lut 5"), titles);
        // Child 2 is "Gray" and sets a GrayMovieFilter; child 0, "None", sets the renderer's
        // filter back to null.
        list.getChildAt(2).performClick();
        assertTrue(renderer().getMovieFilter() instanceof GrayMovieFilter);
        list.getChildAt(0).performClick();
        assertNull(renderer().getMovieFilter());
        ((View) list.getParent()).findViewById(R.id.close).performClick();
        // Closing the filter panel must bring the bottom bar back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.movie_bottom_layout).getVisibility());
    }

    @Test
    public void transitionListPickRemakesTheMovie() throws Exception {
        pickPhotos();
        activity.findViewById(R.id.movie_transfer).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(List.of("Left Right", "Up Down", "Window", "Gradient", "Translation", "Thaw", "Scale"), texts(list, R.id.transfer_txt));
        // Before any pick the movie uses HORIZONTAL_TRANS. Picking child 2, "Window", rebuilds it
        // as WINDOW and keeps both photos.
        assertEquals(PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS, renderer().getPhotoMovie().getType());
        list.getChildAt(2).performClick();
        assertEquals(PhotoMovieFactory.PhotoMovieType.WINDOW, renderer().getPhotoMovie().getType());
        assertEquals(2, renderer().getPhotoMovie().getPhotoSource().getSourceData().size());
    }

    @Test
    public void resultPlaysTheVideoAndSharesItsContentUri() throws Exception {
        File dir = new File(app.getCacheDir(), "temp");
        dir.mkdirs();
        // movie.mp4 is never written here; the test checks only that its URI reaches the player
        // and the share intent.
        Uri uri = MediaStoreUtils.getFileUri(app, new File(dir, "movie.mp4"));
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        // Navigates straight to the result screen with the uri argument, skipping movie making.
        activity.navController.navigate(R.id.action_photoMovieFragment_to_resultFragment, args);
        shadowOf(getMainLooper()).idle();
        VideoView video = activity.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(uri.toString(), shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        activity.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the actual SEND intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/*", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
