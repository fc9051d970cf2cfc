/*
 * Hands out an executor that runs each task immediately on the submitting thread.
 */
package executor;

import java.util.concurrent.Executor;

public final class ExecutorProvider {

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
