package unnamed

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Destination plugin that runs each event through its own timeline before handing it to the
 * handler for its event type.
 */
abstract class BaseDestinationPlugin : DestinationPlugin {

    /**
     * Timeline to process the event
     */
    private val timeline: Timeline = Timeline()

    // region Plugin Lifecycle
    final override lateinit var analytics: BookStore

    internal var enabled: Boolean = true
    // endregion

    open val destinationName: String
        get() = "Customer.io Data Pipelines"

    final override val destinationType: EventDestination
        get() = EventDestination.Destination

    final override fun process(event: BaseEvent): BaseEvent? {
        /**
         * A destination set to false in the event context is skipped.
         * A missing or non-boolean value counts as enabled.
         */
        val isDestinationEnabled =
            (event.context[destinationName] as? JsonPrimitive)?.booleanOrNull
                ?: true

        // Both the plugin flag and the per-event context flag must allow the event. Otherwise it
        // is dropped and null is returned.
        if (!enabled || !isDestinationEnabled) return null

        // Stages run in a fixed order: Before, then Enrichment, then the type handler, then After.
        val beforeProcessed = timeline.execute(EventDestination.Before, event)
        val enrichProcessed = timeline.execute(EventDestination.Enrichment, beforeProcessed)
        // This matches on every event type, so each one reaches its own handler. A null from
        // enrichment skips the handlers.
        val payload = when (enrichProcessed) {
            null -> null
            is IdentifyEvent -> identify(enrichProcessed)
            is TrackEvent -> track(enrichProcessed)
            is GroupEvent -> group(enrichProcessed)
            is ScreenEvent -> screen(enrichProcessed)
            is AliasEvent -> alias(enrichProcessed)
        }
        // After plugins see the handler's result, not the enriched event.
        return timeline.execute(EventDestination.After, payload)
    }
}
