/*
 * Adds library metadata and a per-instance id to the context of every event that passes through
 * it. setup must run before execute, because setup builds the library object that execute merges
 * into each event.
 */
package unnamed

import com.segment.analytics.kotlin.core.BaseEvent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

internal class AnalyticsPlugin : EventPlugin {
    override val type = PluginType.Before

    override lateinit var analytics: Analytics

    private lateinit var library: JsonObject
    /**
     * Generated once for each plugin instance, so every event handled by the same plugin carries
     * the same id.
     */
    private val instanceId: String = UUID.randomUUID().toString()

    override fun setup(analytics: Analytics) {
        this.analytics = analytics
        val libraryMap = mutableMapOf<String, JsonElement>()
        libraryMap["name"] = JsonPrimitive("analytics-kotlin")
        libraryMap["version"] = JsonPrimitive("1.24.1")
        library = JsonObject(libraryMap)
    }

    override fun execute(event: BaseEvent): BaseEvent {
        // Builds a new context instead of changing the old one. Existing keys are copied first,
        // then library and instanceId are put, so these two replace any keys of the same name
        // already in the context.
        event.context = buildJsonObject {
            putAll(event.context)
            put("library", library)
            put("instanceId", instanceId)
        }
        return event
    }

    companion object
}
