package concurrent;

import futures.PendingFuture;

/** The future that a CompleterResolver is handed to complete. */
public class FutureCompleter extends PendingFuture {
}
