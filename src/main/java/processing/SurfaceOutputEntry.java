/*
 * Mutable holder of one close completer, null until assigned from outside.
 */
package processing;

import concurrent.FutureCompleter;

public class SurfaceOutputEntry {

    public FutureCompleter closeCompleter;
}
