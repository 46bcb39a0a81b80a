// Stand-in for the AdMost SDK (not served): an interstitial or rewarded ad. No ad server:
// refreshAd answers onReady on the main thread (onFail(400) for an empty zone id); show on a ready
// ad reports onShown, onComplete, then onDismiss.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {
    public static final String NETWORK = "ADMOST";
    public static final int ECPM = 250;
    private final String zoneId;
    private final AdMostAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        handler.post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onFail(400);
                return;
            }
            ready = true;
            listener.onReady(NETWORK, ECPM);
        });
    }

    public void show(String tag) {
        if (!ready) return;
        ready = false;
        handler.post(() -> {
            listener.onShown(NETWORK);
            listener.onComplete(NETWORK);
            listener.onDismiss(NETWORK);
        });
    }
}
