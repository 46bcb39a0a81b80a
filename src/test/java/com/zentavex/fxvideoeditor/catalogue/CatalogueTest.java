/*
 * Robolectric tests for the effects catalogue: the category list on the main screen, a category's
 * effects, the video-maker row, likes and the favourites screen, plus direct calls to the effects
 * API. Each test starts MainActivity against the local effects server and then polls with waitFor,
 * which moves the main looper forward and also sleeps for real, so network answers from other
 * threads can arrive. screen finds the current destination's view inside the nav host, and texts
 * walks it to collect strings, which most assertions compare. setUp clears the favourites
 * singleton and tearDown destroys the activity and points the API back at the local server,
 * because both survive between tests.
 */
package com.zentavex.fxvideoeditor.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevio.photomovie.PhotoMovieActivity;
import com.fenrevio.photomovie.PhotoMovieConfig;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentavex.fxvideoeditor.MainActivity;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.api.ApiClient;
import com.zentavex.fxvideoeditor.api.LocalEffectsApi;
import com.zentavex.fxvideoeditor.helpers.PreferencesRepository;
import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.model.EffectCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Effects catalogue jobs through MainActivity, against the local effects server (stubs/). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Kept so tearDown can destroy the activity. It stays null in tests that never call start.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        LocalEffectsApi.use();
        // A fresh favourites store for each test (the repository is a process singleton).
        Field instance = PreferencesRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // Destroying the activity stops its subscriptions and timers from running into the next
        // test.
        if (controller != null) controller.pause().stop().destroy();
        // apiErrorShowsEmptyFavourites points the API at an unreachable address; use points it
        // back at the cached server URL and drops the cached client.
        LocalEffectsApi.use();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private NavController nav() {
        // R.id.main is the nav host, so this controller drives every screen change in these tests.
        return Navigation.findNavController(activity, R.id.main);
    }

    private View screen() {
        // The nav host's primary navigation fragment is the current destination. This throws
        // NullPointerException if the host or that fragment is missing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    private boolean shown(int id) {
        View view = screen().findViewById(id);
        // Returns false both when the view is absent and when it is invisible or gone.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 10 ms of looper time plus a 10 ms real sleep, so at least about 3 s
        // of wall time before giving up.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // One more idle runs anything the last change posted, and the assertion then fails the
        // test instead of letting it hang.
        assertTrue(condition.getAsBoolean());
    }

    private static void texts(View view, List<String> out) {
        // ToggleButton is a TextView whose text is its on or off label, so it is skipped to keep
        // like buttons out of the row texts.
        if (view instanceof TextView && !(view instanceof ToggleButton)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private List<String> listTexts() {
        List<String> out = new ArrayList<>();
        texts(screen().findViewById(R.id.recycler_view), out);
        return out;
    }

    private View rowWith(String text) {
        RecyclerView list = screen().findViewById(R.id.recycler_view);
        // Only rows currently laid out are searched, so an item scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> out = new ArrayList<>();
            texts(list.getChildAt(i), out);
            if (out.contains(text)) return list.getChildAt(i);
        }
        // The error lists the texts that are there, to show what the screen held instead.
        throw new AssertionError("no row " + text + " in " + listTexts());
    }

    private void openCategory(String name) throws InterruptedException {
        waitFor(() -> listTexts().contains(name));
        rowWith(name).performClick();
        // Waiting for the title and more than two texts means the category's effects have loaded,
        // not only the empty screen.
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.itemsFragment && shown(R.id.catname) && listTexts().size() > 2);
    }

    private Set<String> favoriteIds() {
        // onErrorComplete turns a failed lookup into an empty completion, so both errors and no
        // value give Set.of().
        return PreferencesRepository.getInstance(RuntimeEnvironment.getApplication()).getFavoriteIds().onErrorComplete().blockingGet(Set.of());
    }

    @Test
    public void mainScreenListsCategoriesInServerOrder() throws Exception {
        start();
        waitFor(() -> listTexts().contains("Magic"));
        List<String> texts = listTexts();
        // The video-maker row comes first, then each category name followed by its count text, in
        // the server's order: Sparks with 2 effects before Magic with 1.
        assertEquals(List.of(activity.getString(R.string.create_your_own_video), "Sparks", "2 effects", "Magic", "1 effects"), texts);
    }

    @Test
    public void videoMakerRowStartsPhotoMovie() throws Exception {
        start();
        waitFor(() -> listTexts().contains(activity.getString(R.string.create_your_own_video)));
        rowWith(activity.getString(R.string.create_your_own_video)).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoMovieActivity.class.getName(), intent.getComponent().getClassName());
        // The PhotoMovie screen needs its config under the "configure" extra.
        assertTrue(intent.getSerializableExtra("configure") instanceof PhotoMovieConfig);
    }

    @Test
    public void categoryShowsItsEffectsByLikesAndOpensSample() throws Exception {
        start();
        openCategory("Sparks");
        assertEquals("Sparks", ((TextView) screen().findViewById(R.id.catname)).getText().toString());
        List<String> texts = listTexts();
        // The list is sorted by likes, so White Glow comes before Yellow Spark; Orange Portal
        // belongs to another category, and 13.0KB is a size label.
        assertTrue(texts.indexOf("White Glow") < texts.indexOf("Yellow Spark"));
        assertFalse(texts.contains("Orange Portal"));
        assertTrue(texts.contains("13.0KB"));
        rowWith("White Glow").performClick();
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.sampleFragment);
        // The sample screen gets the tapped effect as its "effect" argument; White Glow has the id
        // fx2.
        assertEquals("fx2", ((Effect) nav().getCurrentBackStackEntry().getArguments().getSerializable("effect")).getId());
    }

    @Test
    public void likeIsKeptAndFavouritesListIt() throws Exception {
        start();
        openCategory("Sparks");
        ToggleButton like = rowWith("Yellow Spark").findViewById(R.id.actionLike);
        // The button is marked pressed before the click, as it is during a real tap.
        like.setPressed(true);
        like.performClick();
        waitFor(() -> favoriteIds().contains("fx1"));
        // Exactly one id is stored: liking Yellow Spark must not touch the other effects.
        assertEquals(Set.of("fx1"), favoriteIds());

        // Back to the main screen, then the favourites tab is chosen through the bottom
        // navigation.
        nav().popBackStack();
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.mainFragment);
        ((BottomNavigationView) screen().findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.fav_fragment);
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.fav_fragment && listTexts().contains("Yellow Spark"));
        assertFalse(listTexts().contains("White Glow"));
        // The empty-state container hides once the list has items.
        assertEquals(View.GONE, screen().findViewById(R.id.no_data_container).getVisibility());
        // Rows in the favourites list show their like button as checked.
        waitFor(() -> ((ToggleButton) rowWith("Yellow Spark").findViewById(R.id.actionLike)).isChecked());
    }

    @Test
    public void favouritesEmptyWithoutFavourites() throws Exception {
        start();
        // This navigates directly, without the bottom navigation, to reach the empty favourites
        // screen.
        nav().navigate(R.id.fav_fragment);
        waitFor(() -> shown(R.id.no_data_container));
        assertTrue(listTexts().isEmpty());
    }

    @Test
    public void favouriteLookupsAnswerBeforeAnyFavouriteIsStored() {
        PreferencesRepository repository = PreferencesRepository.getInstance(RuntimeEnvironment.getApplication());
        Effect effect = new Effect();
        effect.setId("fx1");
        // With nothing stored, the id set is empty and isFavorite emits false rather than failing.
        assertEquals(Set.of(), repository.getFavoriteIds().blockingGet());
        assertFalse(repository.isFavorite(effect).blockingFirst());
    }

    @Test
    public void apiErrorShowsEmptyFavourites() throws Exception {
        Effect effect = new Effect();
        effect.setId("fx1");
        // A stored favourite makes the favourites screen ask the API for effects.
        PreferencesRepository.getInstance(RuntimeEnvironment.getApplication()).setFavorite(effect, true).blockingGet();
        // The API now points at an address the test expects to fail, so that request errors and
        // the screen must fall back to its empty state.
        LocalEffectsApi.pointAt("http://127.0.0.1:1/");
        start();
        nav().navigate(R.id.fav_fragment);
        waitFor(() -> shown(R.id.no_data_container));
    }

    @Test
    public void categoryFilterAndSortReachTheApi() throws Exception {
        // Synchronous Retrofit calls check the API layer alone, with no activity involved.
        List<Effect> all = ApiClient.getEffectsApi(RuntimeEnvironment.getApplication()).getEffects().execute().body();
        List<Effect> c2 = ApiClient.getEffectsApi(RuntimeEnvironment.getApplication()).getEffects("c2").execute().body();
        List<EffectCategory> cats = ApiClient.getEffectsApi(RuntimeEnvironment.getApplication()).getCats().execute().body();
        // All effects come in the server's order, the c2 filter leaves only fx3, and category
        // images are absolute URLs on the local server.
        assertEquals(List.of("fx2", "fx1", "fx3"), ids(all));
        assertEquals(List.of("fx3"), ids(c2));
        assertEquals("c1", cats.get(0).getId());
        assertTrue(cats.get(0).getImage().startsWith("http://127.0.0.1:"));
    }

    private static List<String> ids(List<Effect> effects) {
        List<String> ids = new ArrayList<>();
        for (Effect e : effects) ids.add(e.getId());
        return ids;
    }
}
