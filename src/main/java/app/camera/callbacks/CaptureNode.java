/*
 * Owns one pending capture future, which sendCaptureError fails with the given camera error, and
 * lets callers assert that they run on the main thread.
 */
package app.camera.callbacks;

import android.os.Looper;

import cameracore.CameraException;

import futures.PendingFuture;

public class CaptureNode {

    /** Fails with the node's capture errors. */
    public final PendingFuture pendingCapture = new PendingFuture();

    public void verifyState() {
        // A thread without a looper gets null from myLooper, which also differs from the main
        // looper and so throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public void sendCaptureError(CameraException error) {
        pendingCapture.completeExceptionally(error);
    }
}
