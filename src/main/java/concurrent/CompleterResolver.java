/*
 * Single-method contract taking a future completer and returning an arbitrary object.
 */
package concurrent;

public interface CompleterResolver {
    Object attachCompleter(FutureCompleter completer);
}
