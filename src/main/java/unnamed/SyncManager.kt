package unnamed

/** Syncs what the user listens to with the backend. */
open class SyncManager
