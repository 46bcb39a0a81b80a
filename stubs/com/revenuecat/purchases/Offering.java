// Stand-in for RevenueCat 4.x Offering (library not served): an offering and its packages.
package com.revenuecat.purchases;

import java.util.List;

public class Offering {
    private final String identifier;
    private final String serverDescription;
    private final List<Package> availablePackages;

    public Offering(String identifier, String serverDescription, List<Package> availablePackages) {
        this.identifier = identifier;
        this.serverDescription = serverDescription;
        this.availablePackages = availablePackages;
    }

    public String getIdentifier() {
        return identifier;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }
}
