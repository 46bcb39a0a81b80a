// Stand-in for RevenueCat 4.x EntitlementInfo (library not served): an entitlement and whether it is active.
package com.revenuecat.purchases;

public class EntitlementInfo {
    private final String identifier;
    private final boolean isActive;

    public EntitlementInfo(String identifier, boolean isActive) {
        this.identifier = identifier;
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }
}
