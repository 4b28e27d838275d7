/*
 * Wraps TrackingSdk to set the current user identity, add or remove named tags, and set one user
 * property. Every call returns silently while the SDK is uninitialized. recordEvent with a
 * non-empty id, addTag and removeTag call ensureStarted and then work under core.lock, ending with
 * core.flush. Tags are held as a collection that is replaced on each change and saved through
 * tagStore.
 */
package unnamed

import java.util.Date

object UserTagTracker {

    fun recordEvent(s: String) {
        val source = DefaultIdentitySource
        if (!TrackingSdk.isInitialized())
            return
        if (s.isEmpty()) {
            // An empty id resets the current session
            (TrackingSdk.components.sessionController as SessionController).reset()
            return
        }
        TrackingSdk.components.ensureStarted()
        val core = TrackingSdk.components.core as TrackingCore

        synchronized(core.lock) {
            val now = System.currentTimeMillis()

            val userStore = core.userStore
            // A stored user with the same id, or null if there is none, is handed to UserIdentity.
            val storedUser = (userStore.source as UserSource).users().firstOrNull { it.id == s }

            val identity = UserIdentity(s, source, now, storedUser)
            core.state.identity = identity
            // All of these steps run inside the lock: the listener, the optional sync, the flush,
            // the save and the observers, in that order.
            core.identityListener.onIdentityChanged(identity)

            // Sync is conditional, but the identity is still flushed, saved and broadcast either
            // way.
            if (core.shouldSync(identity)) {
                core.syncer.sync(identity)
            }

            core.flush()
            core.userStore.save(identity)
            core.observers.notify(identity)
        }
    }

    fun addTag(s: String) {
        if (!TrackingSdk.isInitialized()) {
            return
        }
        TrackingSdk.components.ensureStarted()

        val core = TrackingSdk.components.core as TrackingCore
        synchronized(core.lock) {
            val tags = core.tagState.tags
            // Duplicate names are ignored, so re-adding an existing tag keeps its original
            // timestamp and only flushes.
            if (tags.none { it.name == s }) {
                val now = System.currentTimeMillis()
                val updated = tags + Tag(s, now)
                val tagState = core.tagState
                tagState.tags = updated
                core.tagStore.save(updated, CoreTask(core, 4))
            }
            core.flush()
        }
    }

    fun removeTag(s: String) {
        if (!TrackingSdk.isInitialized()) return
        TrackingSdk.components.ensureStarted()

        val core = TrackingSdk.components.core as TrackingCore
        synchronized(core.lock) {
            val tags = core.tagState.tags

            val tag = tags.firstOrNull { it.name == s }

            // An unknown name leaves the tags unchanged but still flushes.
            if (tag != null) {
                val updated = tags - tag
                val tagState = core.tagState
                tagState.tags = updated

                core.tagStore.save(updated, CoreTask(core, 5))
            }
            core.flush()
        }
    }

    fun setUserProperty(pair: Pair<String, Any>) {
        val value = pair.second

        val key = pair.first

        // Numbers are stored as their toString text and Dates through DateFormats.format. Any
        // other index throws before the SDK check, so a bad type fails even when the SDK is
        // uninitialized.
        val property = when (PropertyTypes.typeIndex(value)) {
            0 -> UserProperty(key, value as String)
            1 -> UserProperty(key, (value as Number).toString())
            2 -> UserProperty(key, value as Boolean)
            3 -> UserProperty(key, DateFormats.format(value as Date))
            else -> throw IllegalArgumentException(
                "Second parameter must be String, Number, Boolean or Date, but was ${value::class.simpleName}"
            )
        }

        if (!TrackingSdk.isInitialized()) return
        val list = ArrayList<UserProperty>()
        list.add(property)
        // Sent as a one-element list.
        TrackingSdk.setUserProperties(list)
    }
}
