// Stand-in for CameraX (androidx.camera; the served versions lack androidx.camera.core.VideoCapture, so the
// classes RecordFragment calls are stood in together). The camera is a device: see VideoCapture.
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
