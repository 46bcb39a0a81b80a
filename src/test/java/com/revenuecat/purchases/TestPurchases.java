/*
 * Tests use these methods to set the static state of Purchases directly. reset clears it; the
 * others add an entitlement or a product, install a single offering, make purchases succeed, or
 * make purchaser-info lookups fail with a store problem error.
 */
package com.revenuecat.purchases;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;

/** Test-only access to the RevenueCat stand-in's state (the app cannot reach it). */
public final class TestPurchases {
    public static void reset() {
        Purchases.reset();
    }

    public static void entitle(String id, boolean active) {
        Purchases.entitlements.put(id, new EntitlementInfo(id, active));
    }

    public static void offering(Package... packages) {
        // Each call replaces the current offering, so packages passed in an earlier call are not
        // kept.
        Purchases.currentOffering = new Offering("default", "test", Arrays.asList(packages));
    }

    public static void product(SkuDetails details) {
        Purchases.products.add(details);
    }

    public static void purchasesSucceed() {
        Purchases.purchasesSucceed = true;
    }

    public static void purchaserInfoFails() {
        Purchases.purchaserInfoError = new PurchasesError(PurchasesErrorCode.StoreProblemError, "test");
    }
}
