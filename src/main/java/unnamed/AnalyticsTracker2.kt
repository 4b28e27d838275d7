/*
 * Sends screen views, tag changes and user properties to an analytics engine. Each call returns at
 * once unless the SDK is started. The screen and tag calls then call ensureReady, cast the core's
 * engine to ScreenEngine and do all their work while holding the engine's lock. This keeps
 * session, registry and tag changes from interleaving across threads. Tag changes store a new tag
 * list, save it through the engine's storage with a callback, and end with engine.refresh().
 * setUserProperty converts its value before it checks whether the SDK is started.
 */
package unnamed

import java.util.Date

class AnalyticsTracker2 {
    companion object {
        @JvmStatic
        fun startScreen(tracker: AnalyticsTracker2, screenName: String) {
            // Every screen started here gets the DEFAULT type.
            val type = ScreenType.DEFAULT
            if (!AnalyticsSdk.isStarted()) return
            // An empty name only stops the screen timer.
            if (screenName.isEmpty()) {
                (AnalyticsSdk.core.screenTimer as ScreenTimer).stop()
                return
            }

            AnalyticsSdk.core.ensureReady()
            val engine = AnalyticsSdk.core.engine as ScreenEngine
            // The definition is null when no catalogued screen has this name. The event is still
            // made current, observed, refreshed, recorded and dispatched, and only the enqueue
            // depends on shouldRecord.
            synchronized(engine.lock) {
                val now = System.currentTimeMillis()
                val registry = engine.screenRegistry
                val definition = (registry.catalog as ScreenCatalog).allScreens()
                    .firstOrNull { it.name == screenName }
                val event = ScreenEvent(screenName, type, now, definition)
                engine.session.currentScreen = event
                engine.screenObserver.onScreen(event)
                if (engine.shouldRecord(event)) {
                    engine.eventQueue.enqueue(event)
                }
                engine.refresh()
                engine.screenRegistry.recordScreen(event)
                engine.screenCallbacks.dispatch(event)
            }
        }
    }

    /**
     * A duplicate name skips the save, but refresh still runs.
     */
    fun addTag(name: String) {
        if (!AnalyticsSdk.isStarted()) return
        AnalyticsSdk.core.ensureReady()
        val engine = AnalyticsSdk.core.engine as ScreenEngine
        synchronized(engine.lock) {
            val tags = engine.userState.tags
            // A tag with the same name is kept as it is.
            if (tags.none { it.name == name }) {
                // The timestamp is read inside the lock, so it marks when the tag was actually
                // added.
                val now = System.currentTimeMillis()
                val updated = tags + Tag(name, now)
                engine.userState.tags = updated
                // The updated list is both kept in memory and passed to storage, so both hold the
                // same tags.
                engine.storage.saveTags(updated, MultiCallback(engine, 29.toByte()))
            }
            engine.refresh()
        }
    }

    /**
     * Only the first tag with a matching name is removed. An unknown name saves nothing, but
     * refresh still runs.
     */
    fun removeTag(name: String) {
        if (!AnalyticsSdk.isStarted()) return
        AnalyticsSdk.core.ensureReady()
        val engine = AnalyticsSdk.core.engine as ScreenEngine
        synchronized(engine.lock) {
            val tags = engine.userState.tags
            val tag = tags.firstOrNull { it.name == name }
            if (tag != null) {
                val updated = tags - tag
                engine.userState.tags = updated
                engine.storage.saveTags(updated, TagsRemovedCallback(engine))
            }
            engine.refresh()
        }
    }

    fun setUserProperty(kv: Pair<String, Any>) {
        val value = kv.second
        val key = kv.first
        // Numbers and dates are sent as text, booleans keep their type.
        val property: ReadingProgressDto = when (ValueKinds.classify(value)) {
            0 -> ReadingProgressDto(key, value as String)
            1 -> ReadingProgressDto(key, (value as Number).toString())
            2 -> ReadingProgressDto(key, value as Boolean)
            3 -> ReadingProgressDto(key, DateFormats.format(value as Date))
            else -> {
                // An unsupported value is reported with the name of its class, and nothing is
                // sent.
                CoroutineErrors.argumentError(
                    Strings.concat(
                        "Second parameter must be String, Number, Boolean or Date, but was ",
                        ClassInfo.of(value.javaClass).displayName()
                    )
                )
                return
            }
        }
        // Conversion and the type check run even before the SDK starts; only sending waits for it.
        if (!AnalyticsSdk.isStarted()) return
        val properties = ArrayList<ReadingProgressDto>()
        properties.add(property)
        // The single property is sent as a one-element list.
        AnalyticsSdk.updateUserProperties(properties)
    }
}
