package app.camera.callbacks;

import android.os.Looper;

public class CaptureNode {

    /** Throws IllegalStateException when called off the main thread. */
    public void verifyState() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
