// Stand-in for RevenueCat 4.x Package (library not served): a package of an offering; its product is the real
// Play Billing SkuDetails.
package com.revenuecat.purchases;

import com.android.billingclient.api.SkuDetails;

public class Package {
    private final String identifier;
    private final PackageType packageType;
    private final SkuDetails product;
    private final String offering;

    public Package(String identifier, PackageType packageType, SkuDetails product, String offering) {
        this.identifier = identifier;
        this.packageType = packageType;
        this.product = product;
        this.offering = offering;
    }

    public PackageType getPackageType() {
        return packageType;
    }

    public SkuDetails getProduct() {
        return product;
    }
}
