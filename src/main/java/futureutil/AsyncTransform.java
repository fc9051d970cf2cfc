/*
 * Single-method contract mapping one input object to a pending future.
 */
package futureutil;

import futures.PendingFuture;

public interface AsyncTransform {
    PendingFuture apply(Object input);
}
