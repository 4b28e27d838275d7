/*
 * Keeps a capped queue of records, keyed by id, as a JSON array in a file in the app's files
 * directory. Each writer takes the lock, reads the whole queue through readQueue, filters it and
 * writes it back through writeQueue. writeQueue writes a temporary file and renames it over the
 * store. readQueue returns null when the file exists but can't be read, and every writer then
 * leaves the file alone. It returns an empty list when the file is missing, blank or not a JSON
 * array, and it skips undecodable rows while counting them.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import java.io.File
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PendingDeliveryStore(
    context: Context,
    val serializer: KSerializer<SerializerCompanion>,
    val logger: LogWriter,
) {
    val file: File = File(context.applicationContext.filesDir, "cio_pending_push_delivery.json")

    val lock = ReentrantLock()
    val encoder: ListEncoder<SerializerCompanion> = ListEncoder(serializer)

    fun enqueue(record: SerializerCompanion) {
        val list: List<SerializerCompanion> = listOf(record)
        if (list.isEmpty()) return

        lock.withLock {
            val arrivingIds = list.mapTo(mutableSetOf()) { it.id }
            // A record whose id is already queued replaces the old entry, and the new one goes to
            // the end. If the read fails (null), nothing is written and the record is not stored.
            val merged = readQueue()
                ?.filterNotTo(ArrayList()) { it.id in arrivingIds }
                ?.apply { addAll(list) }
                ?: return
            // Keep only the newest 100 records.
            while (merged.size > 100) {
                // Oldest entries sit at the front. For example, 100 queued records plus one new id
                // gives 101, and the first is evicted; a replacement keeps the size unchanged.
                merged.removeAt(0)
            }
            writeQueue(merged)
        }
    }

    fun removeById(id: String): Boolean {
        lock.withLock {
            val queue = readQueue() ?: return false
            val remaining = queue.filterNotTo(ArrayList()) { it.id == id }
            // True only if some row had the id and the rewrite succeeded; the && skips writing
            // when nothing matched.
            return remaining.size != queue.size && writeQueue(remaining)
        }
    }

    fun readQueue(): List<SerializerCompanion>? {
        // A missing file counts as an empty queue, so the first enqueue creates it.
        if (!file.exists()) return emptyList()

        val raw = try {
            FileTextIo.readText(file)
        } catch (e: Exception) {
            (logger as DefaultLogWriter).write(
                LogLevel2.ERROR,
                "Could not read pending delivery store ${file.name}; leaving it untouched",
                "PendingDeliveryStore",
            )
            // null, unlike an empty list, tells callers the contents are unknown and must not be
            // overwritten.
            return null
        }
        if (raw.isBlank()) return emptyList()

        val array = try {
            val element = JsonCodec.instance.parse(raw, JsonElementReader.INSTANCE)
            // A top-level value other than an array goes to JsonElementCasts.fail; parse errors
            // and anything thrown there land in the catch below.
            element as? JsonArray ?: JsonElementCasts.fail("JsonArray", element)
        } catch (e: Exception) {
            (logger as DefaultLogWriter).write(
                LogLevel2.ERROR,
                "Pending delivery store ${file.name} is not a readable queue; dropping its contents",
                "PendingDeliveryStore",
            )
            // Returning empty lets the next enqueue replace the unreadable file with a fresh
            // queue.
            return emptyList()
        }

        var dropped = 0
        // Each row is decoded on its own, so one bad row loses only itself.
        val readable = buildList {
            array.forEach { row ->
                val record = try {
                    JsonCodec.instance.decodeElement(serializer, row)
                } catch (e: Exception) {
                    dropped++
                    null
                }
                record?.let(::add)
            }
        }
        if (dropped > 0) {
            Logger4.logDefault(
                logger,
                "Dropped $dropped undecodable row(s) from pending delivery store ${file.name}; kept ${readable.size}",
                "PendingDeliveryStore",
                null,
                4,
            )
        }
        return readable
    }

    /**
     * Same removal as removeById without reporting a result; the file is rewritten only when a row
     * was removed.
     */
    fun discard(id: String) {
        lock.withLock {
            val queue = readQueue() ?: return
            val remaining = queue.filterNotTo(ArrayList()) { it.id == id }
            if (remaining.size != queue.size) {
                writeQueue(remaining)
            }
        }
    }

    fun writeQueue(queue: ArrayList<SerializerCompanion>): Boolean {
        // Write to a temporary file first, then move it over the store.
        val tmp = File(file.parentFile, "${file.name}.tmp")
        return try {
            FileTextIo.writeText(tmp, JsonCodec.instance.encode(encoder, queue))
            // renameTo reports failure by returning false, so it is turned into an IOException to
            // reach the cleanup path.
            if (!tmp.renameTo(file)) {
                throw IOException("atomic rename failed for ${file.name}")
            }
            true
        } catch (e: Exception) {
            // Removes the partial temporary file; the store file keeps its previous contents.
            tmp.delete()
            (logger as DefaultLogWriter).write(
                LogLevel2.ERROR,
                "Failed to write pending delivery store ${file.name}",
                "PendingDeliveryStore",
            )
            false
        }
    }
}
