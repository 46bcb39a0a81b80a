// Stand-in for the AdMost SDK (not served): init configuration (app id and user consent).
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {
    final String appId;
    final boolean userConsent;

    private AdMostConfiguration(String appId, boolean userConsent) {
        this.appId = appId;
        this.userConsent = userConsent;
    }

    public static class Builder {
        private final String appId;
        private boolean userConsent;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public Builder setUserConsent(boolean consent) {
            this.userConsent = consent;
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(appId, userConsent);
        }
    }
}
