/*
 * Every call goes through the shared RevenueCat Purchases instance, so Purchases.configure must
 * have run before any method here is used. Each method turns the library's callback into one call
 * on a small app listener, either success or an error string. That string is the library's
 * message, or a string resource when the call worked but gave nothing usable. The methods are
 * static and keep no state between calls.
 */
package com.zentavex.fxvideoeditor.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.zentavex.fxvideoeditor.R;

/**
 * Subscriptions through RevenueCat: the current offering, buying one of its packages, restoring.
 */
public class PurchaseManager {
    /**
     * The same tag string is used by the one-time purchase helper in utils, so both helpers log
     * under one tag.
     */
    private static final String TAG = "PurchaseManager";

    /**
     * Used by both purchase and restore; each library callback below calls exactly one of its two
     * methods.
     */
    public interface PurchaseListener {
        void onError(String error);

        void onSuccess();
    }

    public interface OfferingsListener {
        void onError(String message);

        void onOfferingReceived(Offering offering);
    }

    /**
     * Only the current offering is delivered, so callers never receive a null offering. Offerings
     * without a current one are reported as an error with the no_offering string, and context is
     * used only to read that string.
     */
    public static void fetchOfferings(Context context, OfferingsListener listener) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsListener() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                if (offerings.getCurrent() != null) listener.onOfferingReceived(offerings.getCurrent());
                else listener.onError(context.getString(R.string.no_offering));
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                listener.onError(error.getMessage());
            }
        });
    }

    /**
     * tag is only logged, to show which screen started the purchase. userCancelled is not passed
     * on, so a cancel reaches the listener as onError with the library's message, like any other
     * failure.
     */
    public static void purchase(Activity activity, Package pack, PurchaseListener listener, String tag) {
        Log.d(TAG, "purchase from " + tag);
        Purchases.getSharedInstance().purchasePackage(activity, pack, new MakePurchaseListener() {
            @Override
            public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {
                listener.onSuccess();
            }

            @Override
            public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                listener.onError(error.getMessage());
            }
        });
    }

    /**
     * Succeeds only when the restored purchases hold an active entitlement.
     */
    public static void restore(Activity activity, PurchaseListener listener) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
                // Any one active entitlement counts, whichever it is. An empty active set, such as
                // a user whose only subscription has lapsed, gives the nothing_to_restore error
                // even though the restore call itself worked.
                if (!purchaserInfo.getEntitlements().getActive().isEmpty()) listener.onSuccess();
                else listener.onError(activity.getString(R.string.nothing_to_restore));
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                listener.onError(error.getMessage());
            }
        });
    }
}
