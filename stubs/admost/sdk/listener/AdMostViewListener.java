// Stand-in for the AdMost SDK (not served): listener of a view (banner / native) ad.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);

    void onClick(String network);
}
