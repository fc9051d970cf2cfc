/*
 * Writes a tagged message to Android's log at warning level.
 */
package logging;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
