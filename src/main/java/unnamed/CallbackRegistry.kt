/*
 * Keeps three separate maps: callback slots keyed by CallbackKey, zoom container managers keyed by
 * string, and AtEvent entries grouped by group and ordered by index. A zoom manager is cancelled
 * whenever it leaves its map, whether replaced, removed by key or prefix, or cleared.
 */
package unnamed

import java.util.Objects
import java.util.TreeMap

class CallbackRegistry {

    private val map: MutableMap<CallbackKey, CallbackSlot> = mutableMapOf()

    private val zoom: MutableMap<String, ZoomContainerManager> = mutableMapOf()

    // entries grouped by their group, each group ordered by index
    private val groups: MutableMap<Int, TreeMap<Int, AtEvent>> = mutableMapOf()

    fun register(entry: AtEvent) {
        // Two entries with the same group and index, such as group 1 and index 3, share one slot,
        // so only the later entry is kept.
        groups.getOrPut(entry.group.toInt()) { TreeMap() }.let { bucket ->
            if (bucket.containsKey(entry.index.toInt())) {
                // an entry already at this index gets replaced below
                Objects.toString(bucket[entry.index.toInt()])
                entry.toString()
            }
            bucket[entry.index.toInt()] = entry
        }
    }

    fun remove(key: CallbackKey) = map.remove(key)

    /**
     * The first call for a key creates its slot, and later calls return that same slot.
     */
    fun getOrCreate(key: CallbackKey) = map.getOrPut(key) { CallbackSlot(key) }

    fun takeByName(name: String): List<CallbackSlot> {
        // Every slot whose key has this name is removed and returned, and the list is empty if
        // none match.
        val matches = map.filterKeys { it.name == name }
        matches.keys.forEach(map::remove)
        return matches.values.toList()
    }

    fun cancelAll() {
        zoom.values.forEach { it.cancel(null) }
        zoom.clear()
    }

    fun put(key: String, value: DefaultZoomContainerManager) {
        // A manager already stored under this key is cancelled when it is replaced.
        zoom.put(key, value)?.cancel(null)
    }

    fun cancelByPrefix(prefix: String) {
        // Matching keys are copied into a list first, so the map isn't changed while its key set
        // is being iterated.
        val keys = zoom.keys.filter { it.startsWith(prefix) }

        keys.forEach {
            val removed = zoom.remove(it)
            removed?.cancel(null)
        }
    }

    /**
     * This returns null if no manager is stored under the key.
     */
    fun cancelByKey(key: String) = zoom.remove(key)?.cancel(null)
}
