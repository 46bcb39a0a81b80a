// Stand-in for RevenueCat 4.x PurchasesErrorCode (library not served): the codes the stand-in reports.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    StoreProblemError("There was a problem with the store.");

    private final String description;

    PurchasesErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
