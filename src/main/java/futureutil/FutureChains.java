/*
 * Forwards one future's result or failure into a completer, running the forwarding on the given
 * executor, and optionally cancels the input once the completer is cancelled.
 */
package futureutil;

import concurrent.FutureCompleter;

import futures.PendingFuture;

import java.util.concurrent.Executor;

public final class FutureChains {

    public static void propagate(boolean propagateCancellation, PendingFuture input, FutureCompleter completer, Executor executor) {
        input.whenCompleteAsync((value, failure) -> {
            if (failure == null) {
                completer.complete(value);
            } else {
                completer.completeExceptionally(failure);
            }
        }, executor);
        // Cancellation flows back from completer to input only here; with the flag false,
        // cancelling the completer leaves the input uncancelled.
        if (propagateCancellation) {
            completer.whenComplete((value, failure) -> {
                if (completer.isCancelled()) {
                    input.cancel(true);
                }
            });
        }
    }
}
