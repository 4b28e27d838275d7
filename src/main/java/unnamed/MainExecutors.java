/*
 * Static holders for the Play services main-thread task executor, a shared helper of kind 0, and a
 * default executor pool created at class load.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public abstract class MainExecutors {
    public static final Executor MAIN_EXECUTOR = TaskExecutors.MAIN_THREAD;
    public static final SharedHelper DEFAULT_HELPER = new SharedHelper((byte) 0);
    public static final ExecutorPool DEFAULT_POOL;

    static {
        Executor threadPoolExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
        DEFAULT_POOL = new ExecutorPool();
    }
}
