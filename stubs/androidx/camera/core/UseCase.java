// Stand-in for CameraX (androidx.camera, not served with VideoCapture): base of the bound use cases.
package androidx.camera.core;

public abstract class UseCase {
}
