package unnamed

/** What syncs again when the network comes back. */
fun interface Syncer {
    fun sync()
}

/** Holds the syncer that a network callback runs. */
open class SyncHolder(@JvmField val syncer: Syncer)

/** Told whether a network is connected. */
interface ConnectionMonitor {
    fun setConnected(connected: Boolean)
}
