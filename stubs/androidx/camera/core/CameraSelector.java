// Stand-in for CameraX (androidx.camera, not served with VideoCapture): which camera to bind.
package androidx.camera.core;

public class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
}
