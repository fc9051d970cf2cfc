/*
 * Immutable wrapper around one pending future, fixed when the holder is built.
 */
package cameracore;

import futures.PendingFuture;

public final class FutureHolder {

    public final PendingFuture future;

    public FutureHolder(PendingFuture future) {
        this.future = future;
    }
}
