// Stand-in for the PhotoMovie library (com.github.yellowcath, not served): AppResources, the resources the library reads.
package com.hw.photomovie.util;

import android.content.res.Resources;

public class AppResources {
    private static final AppResources INSTANCE = new AppResources();
    private Resources resources;

    public static AppResources getInstance() {
        return INSTANCE;
    }

    public void init(Resources resources) {
        this.resources = resources;
    }
}
