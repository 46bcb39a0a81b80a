/*
 * Asks the purchases SDK for the user's current entitlements and reports through a callback
 * whether the user is ad-free. Either of two entitlement IDs counts, and the answer arrives
 * asynchronously, once per call.
 */
package com.zentavex.fxvideoeditor.helpers;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

public class PurchaseChecker {

    /**
     * get returns null when the user never held this entitlement. isActive then decides for one
     * that exists, which may have expired.
     */
    private static boolean hasPremium(PurchaserInfo purchaserInfo) {
        final EntitlementInfo entitlement = purchaserInfo.getEntitlements().get("premium");
        return entitlement != null && entitlement.isActive();
    }

    private static boolean hasRemoveAds(PurchaserInfo purchaserInfo) {
        final EntitlementInfo entitlement = purchaserInfo.getEntitlements().get("remove_ads");
        return entitlement != null && entitlement.isActive();
    }

    /**
     * Passes true if the premium or remove ads entitlement is active, otherwise false (also on error)
     */
    public static void fetchProStatus(Consumer<Boolean> booleanConsumer/* isAdFree */) {
        // Purchases must be configured before this runs, because getSharedInstance has no instance
        // to return otherwise.
        Purchases.getSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onError(@NonNull PurchasesError error) {
                booleanConsumer.accept(false);
            }

            @Override
            public void onReceived(@NonNull PurchaserInfo info) {
                if (hasPremium(info)) booleanConsumer.accept(true);
                else if (hasRemoveAds(info)) booleanConsumer.accept(true);
                else booleanConsumer.accept(false);
            }
        });
    }
}
