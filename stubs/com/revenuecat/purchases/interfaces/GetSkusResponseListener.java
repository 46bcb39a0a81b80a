// Stand-in for RevenueCat 4.x GetSkusResponseListener (library not served).
package com.revenuecat.purchases.interfaces;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.PurchasesError;

import java.util.List;

public interface GetSkusResponseListener {
    void onReceived(@NonNull List<SkuDetails> skus);

    void onError(@NonNull PurchasesError error);
}
