// Stand-in for the AdMost SDK (not served): listener of a full-screen ad.
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onShown(String network);

    void onFail(int errorCode);

    void onDismiss(String network);

    void onComplete(String network);

    void onClicked(String network);

    void onStatusChanged(int statusCode);
}
