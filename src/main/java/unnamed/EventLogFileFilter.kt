/*
 * Anything that is not a regular file is rejected before names are checked, so directories never
 * pass.
 */
package unnamed

import java.io.File
import java.io.FileFilter

// Accepts "events.log" and files named "events-*.log".
class EventLogFileFilter : FileFilter {
    override fun accept(file: File) = when {
        !file.isFile -> false
        file.name == "events.log" -> true
        file.name.startsWith("events-") -> file.name.endsWith(".log")
        else -> false
    }

}
