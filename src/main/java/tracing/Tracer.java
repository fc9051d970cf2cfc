package tracing;

import android.util.Log;

public final class Tracer {

    /** Records its caller's place in the log, under the tag Tracer. */
    public static void trace() {
        Log.d("Tracer", new Throwable().getStackTrace()[1].toString());
    }
}
