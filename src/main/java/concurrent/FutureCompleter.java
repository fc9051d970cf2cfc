/*
 * Open subclass of PendingFuture that declares no members of its own.
 */
package concurrent;

import futures.PendingFuture;

public class FutureCompleter extends PendingFuture {
}
