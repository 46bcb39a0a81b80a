// Stand-in for RevenueCat 4.x Offerings (library not served): the current offering (null when none) and all of them.
package com.revenuecat.purchases;

import java.util.Map;

public class Offerings {
    private final Offering current;
    private final Map<String, Offering> all;

    public Offerings(Offering current, Map<String, Offering> all) {
        this.current = current;
        this.all = all;
    }

    public Offering getCurrent() {
        return current;
    }
}
