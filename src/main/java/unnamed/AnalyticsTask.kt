/*
 * Runs one of three deferred actions chosen by kind, and casts owner and payload to the types that
 * action expects, so a mismatched pairing throws ClassCastException. Kind 0 passes the holder's
 * user and device ids to the identity connector's state. Kind 1 rebuilds user properties from the
 * current identity and passes them on. Any other kind appends a JSON string to the upload batch
 * file.
 */
package unnamed

import com.amplitude.android.plugins.AnalyticsConnectorIdentityPlugin
import com.amplitude.android.plugins.AnalyticsConnectorPlugin
import java.io.File
import kotlin.concurrent.read

class AnalyticsTask(
    private val owner: Any,
    private val payload: Any,
    private val kind: Byte
) : () -> Unit {

    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val plugin = owner as AnalyticsConnectorIdentityPlugin
                val connector = plugin.connector
                val evh = payload as EventHolder
                connector.identityState.process(TrackedEvent(evh.identity.userId, 4, evh.identity.deviceId))
            }
            1 -> {
                val plugin = owner as AnalyticsConnectorPlugin
                val connector = plugin.connector
                val state = connector.identityState
                // The read lock covers only this snapshot, and the properties are then edited on a
                // copy outside it.
                val current = state.lock.read { state.identity }
                val userId = current.userId
                val deviceId = current.deviceId
                val properties = current.userProperties.toMutableMap()
                // Applies the user property operations on top of the current properties.
                for ((key, value) in payload as HashMap<String, Map<String, Any?>>) {
                    when (key) {
                        "\$set" -> properties.putAll(value)
                        "\$clearAll" -> properties.clear()
                        "\$unset" -> for (entry in value.entries) properties.remove(entry.key)
                    }
                }
                state.process(TrackedEvent(userId, deviceId, properties))
            }
            else -> {
                val uploadBatch = owner as UploadBatch
                val dbAdapter = uploadBatch.dbAdapter
                // A true result from openFile is treated as a fresh file, which gets the batch
                // array opening before its first record.
                var isFirst = dbAdapter.openFile(uploadBatch.selectSend())
                if (isFirst) {
                    dbAdapter.write("{\"batch\":[")
                }
                val f = dbAdapter.file as File?
                val fileExceedsMaxSize = (f?.length() ?: 0L) > 475000L
                if (fileExceedsMaxSize) {
                    uploadBatch.rollover()
                    isFirst = dbAdapter.openFile(uploadBatch.selectSend())
                    dbAdapter.write("{\"batch\":[")
                }
                val builder = StringBuilder()
                // A comma goes before every record except the first in a file, so the array
                // elements stay separated.
                if (!isFirst) builder.append(',')
                dbAdapter.write(builder.append(payload as String).toString())
            }
        }
    }
}
