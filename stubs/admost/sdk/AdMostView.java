// Stand-in for the AdMost SDK (not served): a banner or native ad. No ad server: load answers on the
// main thread with a placeholder view showing "Ad" (the binder's layout for natives), or onFail(400)
// when the zone id is empty.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    public static final String NETWORK = "ADMOST";
    public static final int ECPM = 120;
    private final Activity activity;
    private final String zoneId;
    private final AdMostViewListener listener;
    private final AdMostViewBinder binder;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
        this.binder = binder;
    }

    public void load(String tag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onFail(400);
                return;
            }
            View view;
            if (binder != null) {
                view = LayoutInflater.from(activity).inflate(binder.layoutId, null, false);
                TextView title = view.findViewById(binder.titleId);
                if (title != null) title.setText("Ad");
            } else {
                TextView text = new TextView(activity);
                text.setText("Ad");
                text.setTextColor(0xFF555555);
                view = text;
            }
            // Fills the slot it is added to.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onReady(NETWORK, ECPM, view);
        });
    }
}
