// Stand-in for the AdMost SDK (not served): the SDK singleton; init keeps the configuration in memory.
package admost.sdk.base;

import android.app.Activity;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();
    private AdMostConfiguration configuration;
    private boolean userConsent;
    private Activity launcherActivity;

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration) {
        this.configuration = configuration;
        this.userConsent = configuration.userConsent;
    }

    public boolean isInitCompleted() {
        return configuration != null;
    }

    public void setUserConsent(boolean consent) {
        this.userConsent = consent;
    }

    public void setLauncherActivity(Activity activity) {
        this.launcherActivity = activity;
    }
}
