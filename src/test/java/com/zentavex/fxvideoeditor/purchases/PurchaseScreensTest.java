/*
 * Drives the subscription screen and the single-effect purchase screen inside a real MainActivity
 * under Robolectric, with TestPurchases standing in for the store's offerings, products and
 * purchase outcome. open() starts the activity, navigates to a destination and returns the view of
 * the fragment now shown. click() and idle() then run the main looper so toasts and navigation
 * finish before the asserts. The effect screen downloads its sample from a MockWebServer, so those
 * tests poll until the screen reacts.
 */
package com.zentavex.fxvideoeditor.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.TestPurchases;
import com.zentavex.fxvideoeditor.MainActivity;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.api.LocalEffectsApi;
import com.zentavex.fxvideoeditor.helpers.EffectFiles;
import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.ui.subs.SubsFragmentArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        // Going back reloads the main screen's categories: without a server its error toast can replace the
        // purchase toast (sooner once ApiClient's cached client is warm from earlier tests).
        LocalEffectsApi.use();
    }

    @After
    public void reset() {
        TestPurchases.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only productId, type and price are given, and the JSON must parse or SkuDetails throws.
     */
    private static SkuDetails sku(String id, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"" + price + "\"}");
    }

    private static Package pack(PackageType type, String price) throws Exception {
        // The package type's name doubles as identifier and product id, e.g. MONTHLY gives a
        // product "MONTHLY"; "default" is passed through as is.
        return new Package(type.name(), type, sku(type.name(), price), "default");
    }

    private View open(int destination, Bundle args) {
        // setup() takes the activity through create, start and resume, so the nav host exists
        // before navigating.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.main);
        nav.navigate(destination, args);
        idle();
        // The primary navigation fragment of the nav host's child manager is the destination just
        // shown; requireView fails the test if it has no view yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private View openSubs() {
        return open(R.id.subsFragment, new SubsFragmentArgs.Builder("test").build().toBundle());
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click lets posted work such as toasts, callbacks and navigation finish
        // before the caller asserts.
        idle();
    }

    private int current() {
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void subsListsOfferingWithMonthlyPreselected() throws Exception {
        TestPurchases.offering(pack(PackageType.ANNUAL, "$20"), pack(PackageType.MONTHLY, "$2"), pack(PackageType.WEEKLY, "$1"));
        View root = openSubs();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // RecyclerView creates its rows only on layout, so the list is measured at a fixed width
        // with unbounded height, which lets all rows be laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(3, list.getChildCount());
        int[] names = {R.string.subs_annual, R.string.subs_monthly, R.string.subs_weekly};
        String[] prices = {"$20", "$2", "$1"};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(activity.getString(names[i]), ((TextView) row.findViewById(R.id.item_text)).getText().toString());
            assertEquals(prices[i], ((TextView) row.findViewById(R.id.price)).getText().toString());
            // Monthly, second in the offering order, is the preselected row and the only one
            // showing the save badge.
            assertEquals(i == 1, ((RadioButton) row.findViewById(R.id.radio)).isChecked());
            assertEquals(i == 1, row.findViewById(R.id.save20).getVisibility() == View.VISIBLE);
        }
        assertTrue(root.findViewById(R.id.confirm).isEnabled());
    }

    @Test
    public void subsWithoutOfferingKeepsConfirmDisabled() {
        View root = openSubs();
        // With no offering set, the screen stays in its loading state and cannot confirm.
        assertFalse(root.findViewById(R.id.confirm).isEnabled());
        assertEquals(View.VISIBLE, root.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void subsConfirmUnpaidShowsErrorAndStays() throws Exception {
        TestPurchases.offering(pack(PackageType.MONTHLY, "$2"));
        // Without purchasesSucceed the fake purchase fails, which shows the generic store error
        // while the screen stays.
        click(openSubs(), R.id.confirm);
        assertEquals("There was a problem with the store.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.subsFragment, current());
    }

    @Test
    public void subsConfirmSuccessGoesBack() throws Exception {
        TestPurchases.offering(pack(PackageType.MONTHLY, "$2"));
        TestPurchases.purchasesSucceed();
        click(openSubs(), R.id.confirm);
        assertEquals(activity.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.mainFragment, current());
    }

    @Test
    public void subsRestore() throws Exception {
        View root = openSubs();
        // Restore walks three states in order: the default failure gives the store error, a
        // success with no entitlement gives nothing_to_restore and stays, and an active premium
        // entitlement counts as restored and leaves the screen.
        click(root, R.id.restore);
        assertEquals("There was a problem with the store.", ShadowToast.getTextOfLatestToast());
        TestPurchases.purchasesSucceed();
        click(root, R.id.restore);
        assertEquals(activity.getString(R.string.nothing_to_restore), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.subsFragment, current());
        TestPurchases.entitle("premium", true);
        click(root, R.id.restore);
        assertEquals(activity.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.mainFragment, current());
    }

    private View openEffect(MockWebServer server) throws Exception {
        // A single short response is queued for the sample request.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})));
        server.start();
        Effect effect = new Effect();
        effect.setId("fx1");
        effect.setV("1");
        effect.setName("Fire");
        // The id "fx1" matches the product id the price tests give to TestPurchases.product.
        effect.setSample(server.url("/fx1/sample.mp4").toString());
        Bundle args = new Bundle();
        args.putSerializable("effect", effect);
        View root = open(R.id.itemIAPFragment, args);
        // Sleeping gives the download time to progress and idle runs whatever it posted; after 500
        // rounds of 10 ms, about 5 s, the loop gives up and the asserts below fail.
        for (int i = 0; i < 500 && root.findViewById(R.id.video).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        // takeRequest waits up to 5 s and confirms the screen fetched exactly the sample URL's
        // path.
        assertEquals("/fx1/sample.mp4", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("Fire", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.video).getVisibility());
        return root;
    }

    @Test
    public void brokenOrMissingSampleShowsTheErrorAndKeepsNoFile() throws Exception {
        // The first case sends part of a 64 KiB body and then drops the connection; the second
        // answers 404.
        MockResponse cut = new MockResponse().setBody(new Buffer().write(new byte[65536]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        for (MockResponse response : new MockResponse[]{cut, new MockResponse().setResponseCode(404)}) {
            // A fresh server per case, closed by try-with-resources, keeps one case's response
            // away from the other.
            try (MockWebServer server = new MockWebServer()) {
                server.enqueue(response);
                server.start();
                Effect effect = new Effect();
                effect.setId("fx9");
                effect.setV("1");
                effect.setSample(server.url("/fx9/sample.mp4").toString());
                Bundle args = new Bundle();
                args.putSerializable("effect", effect);
                // Clearing toasts first makes the wait below stop on this case's toast, not the
                // previous one's.
                ShadowToast.reset();
                View root = open(R.id.itemIAPFragment, args);
                for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
                    Thread.sleep(10);
                    idle();
                }
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.video_download_failed)));
                // No partial sample may stay on disk, and buying stays off after either failure.
                assertFalse(EffectFiles.getSampleFile(activity, effect).exists());
                assertFalse(root.findViewById(R.id.confirm).isEnabled());
            }
        }
    }

    @Test
    public void effectScreenShowsPriceAndBuys() throws Exception {
        // The product id matches the effect id "fx1" that openEffect sets.
        TestPurchases.product(sku("fx1", "$0.99"));
        try (MockWebServer server = new MockWebServer()) {
            View root = openEffect(server);
            assertEquals("$0.99", ((TextView) root.findViewById(R.id.price)).getText().toString());
            assertTrue(root.findViewById(R.id.confirm).isEnabled());
            TestPurchases.purchasesSucceed();
            click(root, R.id.confirm);
            // A paid effect leads on to the sample screen.
            assertEquals(R.id.sampleFragment, current());
        }
    }

    @Test
    public void effectBuyUnpaidShowsErrorAndStays() throws Exception {
        TestPurchases.product(sku("fx1", "$0.99"));
        try (MockWebServer server = new MockWebServer()) {
            click(openEffect(server), R.id.confirm);
            assertEquals("There was a problem with the store.", ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.itemIAPFragment, current());
        }
    }
}
