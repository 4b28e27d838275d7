/*
 * Reports an ANR when the system lists this app's uid as not responding, attaching the main
 * thread's stack as a JSON array string of frames. The last reported string is kept on the object,
 * so the same stack is not sent twice in a row. Failures go to CrashReporter.reportDebug.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import org.json.JSONArray

object AnrStackReporter {

    val uid = Process.myUid()
    val executor = Executors.newSingleThreadScheduledExecutor()
    var lastReportedStack: String = ""

    fun reportMainThreadAnr(activityManager: ActivityManager) {
        if (CrashReporter.failedClasses.contains(AnrStackReporter::class.java)) return

        runCatching {
            // A null list means no process is in an error state, so the whole check returns.
            val errors = activityManager.processesInErrorState ?: return
            for (error in errors) {
                if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    || error.uid != uid
                ) continue

                val stacks = Looper.getMainLooper().thread
                val array = JSONArray()
                for (element in stacks.getStackTrace()) {
                    array.put(element.toString())
                }
                val stack = array.toString()
                if (stack == lastReportedStack || !Ui.isAnr(stacks)) continue

                lastReportedStack = stack
                createAnrReport(error.shortMsg, stack).report()
            }
        }.onFailure {
            CrashReporter.reportDebug(AnrStackReporter::class.java, it)
        }
    }
}
