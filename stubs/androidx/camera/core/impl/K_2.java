// Stand-in for CameraX's image reader: hands out its latest image, or null.
package androidx.camera.core.impl;

public interface K_2 {
    AutoCloseable acquireLatestImage();
}
