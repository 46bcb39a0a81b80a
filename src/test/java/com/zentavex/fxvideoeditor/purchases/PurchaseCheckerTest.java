/*
 * Checks when PurchaseChecker reports the user as ad-free: only an active "premium" or
 * "remove_ads" entitlement counts, and a failed lookup reports false even when premium is set.
 * Each test sets the fake purchase state through TestPurchases and reads the answer with status().
 * That state is shared across tests, so it is reset after every test.
 */
package com.zentavex.fxvideoeditor.purchases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.revenuecat.purchases.TestPurchases;
import com.zentavex.fxvideoeditor.helpers.PurchaseChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckerTest {

    @After
    public void reset() {
        TestPurchases.reset();
    }

    private static List<Boolean> status() {
        List<Boolean> got = new ArrayList<>();
        // The callback values are collected rather than asserted, so the list shows the callback
        // ran exactly once.
        PurchaseChecker.fetchProStatus(got::add);
        // Running the main looper delivers any callback posted there before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    @Test
    public void unpaidIsNotAdFree() {
        assertEquals(List.of(false), status());
    }

    @Test
    public void premiumIsAdFree() {
        TestPurchases.entitle("premium", true);
        assertEquals(List.of(true), status());
    }

    @Test
    public void removeAdsIsAdFree() {
        TestPurchases.entitle("remove_ads", true);
        assertEquals(List.of(true), status());
    }

    @Test
    public void inactiveOrOtherEntitlementIsNotAdFree() {
        TestPurchases.entitle("premium", false);
        TestPurchases.entitle("pro", true);
        assertEquals(List.of(false), status());
    }

    @Test
    public void errorIsNotAdFree() {
        TestPurchases.entitle("premium", true);
        TestPurchases.purchaserInfoFails();
        assertEquals(List.of(false), status());
    }
}
