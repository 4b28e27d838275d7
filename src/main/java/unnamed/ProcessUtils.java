/*
 * Tells whether the current process is the app's main process by comparing
 * Application.getProcessName() with the processName in the application info.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class ProcessUtils {
    static {
        ObjectMapper2.makeWorkTag("ProcessUtils");
    }

    public static final boolean isMainProcess(Context context, WorkConfig configuration) {
        // Null arguments throw NullPointerException before any lookup.
        context.getClass();
        configuration.getClass();
        String currentProcessName = Application.getProcessName();
        currentProcessName.getClass();
        configuration.getClass();
        return currentProcessName.equals(context.getApplicationInfo().processName);
    }
}
