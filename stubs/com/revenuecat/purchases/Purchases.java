// Stand-in for the RevenueCat purchases library 4.x (com.revenuecat:purchases; its Play Billing 3 dependency is not
// served): the calls the app makes. No store is reached, so it answers unpaid: no entitlement, no offering, no product,
// and purchases and restores fail with a store-unavailable error. Only a test's own call (package-private state, set
// from the test tree) may add entitlements, an offering, products or a successful purchase.
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.interfaces.GetSkusResponseListener;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Purchases {
    private static Purchases sharedInstance;

    // Test-set state (package-private); the defaults are the unpaid answers.
    static final Map<String, EntitlementInfo> entitlements = new HashMap<>();
    static Offering currentOffering;
    static final List<SkuDetails> products = new ArrayList<>();
    static boolean purchasesSucceed;
    static PurchasesError purchaserInfoError;

    static void reset() {
        entitlements.clear();
        currentOffering = null;
        products.clear();
        purchasesSucceed = false;
        purchaserInfoError = null;
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized Purchases configure(Context context, String apiKey) {
        if (sharedInstance == null) sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static synchronized Purchases getSharedInstance() {
        if (sharedInstance == null) sharedInstance = new Purchases();
        return sharedInstance;
    }

    private static PurchasesError storeUnavailable() {
        return new PurchasesError(PurchasesErrorCode.StoreProblemError, "Billing service unavailable on device.");
    }

    private static PurchaserInfo purchaserInfo() {
        return new PurchaserInfo(new EntitlementInfos(new HashMap<>(entitlements)));
    }

    public void getPurchaserInfo(ReceivePurchaserInfoListener listener) {
        PurchasesError error = purchaserInfoError;
        PurchaserInfo info = purchaserInfo();
        main.post(() -> {
            if (error != null) listener.onError(error);
            else listener.onReceived(info);
        });
    }

    public void getOfferings(ReceiveOfferingsListener listener) {
        Offering current = currentOffering;
        Map<String, Offering> all = current == null ? Collections.emptyMap()
                : Collections.singletonMap(current.getIdentifier(), current);
        main.post(() -> listener.onReceived(new Offerings(current, all)));
    }

    public void getNonSubscriptionSkus(List<String> skus, GetSkusResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : products) {
            if (skus.contains(details.getSku())) found.add(details);
        }
        main.post(() -> listener.onReceived(found));
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, MakePurchaseListener listener) {
        purchase(listener);
    }

    public void purchaseProduct(Activity activity, SkuDetails skuDetails, MakePurchaseListener listener) {
        purchase(listener);
    }

    private void purchase(MakePurchaseListener listener) {
        boolean success = purchasesSucceed;
        PurchaserInfo info = purchaserInfo();
        main.post(() -> {
            if (!success) {
                listener.onError(storeUnavailable(), false);
                return;
            }
            try {
                listener.onCompleted(new Purchase("{}", ""), info);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void restorePurchases(ReceivePurchaserInfoListener listener) {
        boolean success = purchasesSucceed;
        PurchaserInfo info = purchaserInfo();
        main.post(() -> {
            if (success) listener.onReceived(info);
            else listener.onError(storeUnavailable());
        });
    }
}
