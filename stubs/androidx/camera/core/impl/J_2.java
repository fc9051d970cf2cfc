// Stand-in for CameraX's listener of an image reader's new images.
package androidx.camera.core.impl;

public interface J_2 {
    void e(K_2 imageReader);
}
