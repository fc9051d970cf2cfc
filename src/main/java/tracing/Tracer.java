/*
 * Logs at debug level the stack frame of whichever method called trace, since frame 0 is trace
 * itself.
 */
package tracing;

import android.util.Log;

public final class Tracer {

    public static void trace() {
        Log.d("Tracer", new Throwable().getStackTrace()[1].toString());
    }
}
