/*
 * Mutable holder of one completer field, which stays null until someone assigns it.
 */
package processing;

import concurrent.FutureCompleter;

public class SettableResult {

    public FutureCompleter completer;
}
