/*
 * A purchase takes two steps: loadSkuDetails fetches the product details for one effect, and
 * purchase buys it with those details, so the first step must succeed before the second can be
 * called. Both steps use the shared RevenueCat instance and report through a listener with one
 * success and one failure method. Failures carry the library's message or a string resource.
 * Nothing is stored between the two calls; the caller keeps the SkuDetails.
 */
package com.zentavex.fxvideoeditor.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.GetSkusResponseListener;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.model.Effect;

import java.util.Collections;
import java.util.List;

/**
 * One-time purchase of a single effect through RevenueCat; the effect's id is its product id.
 */
public class PurchaseManager {
    private static final String TAG = "PurchaseManager";

    public interface SkuDetailsListener {
        void onSkuDetailsFailed(String errorMessage);

        void onSkuDetailsLoaded(SkuDetails skuDetails);
    }

    public interface PurchaseListener {
        void onPurchaseFailed(String errorMessage);

        void onPurchaseSuccess();
    }

    /**
     * The request is a one-element list holding the effect id, and the first result is taken. An
     * empty result, as when no store product has that id, fails with product_not_found.
     */
    public static void loadSkuDetails(Context context, Effect effect, SkuDetailsListener listener) {
        Purchases.getSharedInstance().getNonSubscriptionSkus(Collections.singletonList(effect.getId()), new GetSkusResponseListener() {
            @Override
            public void onReceived(@NonNull List<SkuDetails> skus) {
                if (!skus.isEmpty()) listener.onSkuDetailsLoaded(skus.get(0));
                else listener.onSkuDetailsFailed(context.getString(R.string.product_not_found));
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                listener.onSkuDetailsFailed(error.getMessage());
            }
        });
    }

    public static void purchase(Activity activity, SkuDetails skuDetails, PurchaseListener listener, String tag) {
        Log.d(TAG, "purchase from " + tag);
        // purchaseProduct buys a non-subscription product from its SkuDetails, unlike the package
        // purchase in the billing PurchaseManager.
        Purchases.getSharedInstance().purchaseProduct(activity, skuDetails, new MakePurchaseListener() {
            @Override
            public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {
                listener.onPurchaseSuccess();
            }

            @Override
            public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                // userCancelled is dropped here as well, so a cancel is reported as a failure with
                // the library's message.
                listener.onPurchaseFailed(error.getMessage());
            }
        });
    }
}
