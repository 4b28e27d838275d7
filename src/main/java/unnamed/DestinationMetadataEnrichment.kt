/*
 * An enrichment plugin that attaches destination metadata to events passing through enrich. setup
 * stores the analytics instance and update keeps the latest Settings, and enrich reads both, so
 * setup must come first because analytics is lateinit. enrich splits destination names into the
 * enabled non-Segment destination plugins and the names found only in settings keys or in the
 * Segment.io unbundled list, then hands both lists, plus an empty one, to q on the result of
 * event.b().
 */
package unnamed

import com.segment.analytics.kotlin.core.DestinationMetadata
import com.segment.analytics.kotlin.core.Settings
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DestinationMetadataEnrichment : Plugin {
    override val type: EventDestination
        get() = EventDestination.Enrichment
    override lateinit var analytics: BookStore
    private var settings: Settings = Settings()

    override fun enrich(event: com.segment.analytics.kotlin.core.a): com.segment.analytics.kotlin.core.a {
        // A missing Destination group leaves sourceDestinations null and actives empty. Every item
        // must be a DestinationPlugin, or the cast throws.
        val system = analytics.state().map[EventDestination.Destination] as PluginGroup?
        val sourceDestinations = system?.items
            ?.map { it as DestinationPlugin }
            ?.filter { it.enabled && it !is SegmentDestination }

        val metadata = DestinationMetadata()

        // find out activated destinations
        val actives = buildSet<String> {
            sourceDestinations?.forEach { add(it.getDestinationName()) }
        }

        val unbundledIntegrations = buildSet<String> {
            // integrations from settings that are not active
            for (key in settings.a.keys) {
                // For example, keys Segment.io, A and B with A active add only B.
                if (key != "Segment.io" && !actives.contains(key)) {
                    add(key)
                }
            }

            // find out unbundled destinations
            val segmentSettings = settings.a["Segment.io"]
            if (segmentSettings != null) {
                // A missing or non-object Segment.io value, or an absent or non-array
                // unbundledIntegrations, adds nothing. Each element must be a JsonPrimitive, or
                // the cast throws, and buildSet merges names already added from the keys.
                val unbundled = (segmentSettings as? JsonObject)
                    ?.get("unbundledIntegrations") as? JsonArray
                unbundled?.forEach {
                    val name = (it as JsonPrimitive).content
                    if (!actives.contains(name)) {
                        add(name)
                    }
                }
            }
        }

        // These are reassigned on every call, so each event gets lists built from the current
        // plugins and settings.
        metadata.c = emptyList()
        metadata.a = actives.toList()
        metadata.b = unbundledIntegrations.toList()

        return event.b()
            .also { it.q(metadata) }
    }

    override fun setup(analytics: BookStore) {
        this.analytics = analytics
    }

    override fun update(settings: Settings, type: Int) {
        this.settings = settings
    }
}
