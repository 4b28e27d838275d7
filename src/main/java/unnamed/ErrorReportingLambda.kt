/*
 * Packs six unrelated one-argument callbacks into one class. The id byte picks the branch, and
 * first and second are captured values that the branch casts to its own types. Branch 0 wraps the
 * received function, branch 1 picks a fade animation spec, branches 2 to 4 fill a supplied map
 * with error or event details, and every other id places a measured child.
 */
package unnamed

import com.segment.analytics.kotlin.core.BaseEvent
import kotlin.jvm.internal.Lambda

class ErrorReportingLambda(
    val first: Any?,
    val second: Any?,
    val id: Byte,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        val destinationType = PluginType.Destination
        // Each branch casts receiver, first and second to the types it expects, so an id paired
        // with the wrong captured values fails with a ClassCastException.
        return when (id.toInt()) {
            0 -> {
                val function = receiver as Function1<*, *>
                // The new SubscriptionLambda gets the same source and target with id 1 and
                // receives the function as its own argument.
                SubscriptionLambda(
                    first as SubscriptionSource,
                    second as SubscriptionTarget,
                    function,
                    1.toByte()
                )
            }
            1 -> {
                val segment = receiver as TransitionSegment
                val preEnter = EnterExitPhase.PreEnter
                val visible = EnterExitPhase.Visible
                // Entering (PreEnter to Visible) takes the enter spec's fade, and leaving (Visible
                // to PostExit) takes the exit spec's fade. A missing fade or any other transition
                // falls back to the default spec.
                if (segment.isTransitioning(preEnter, visible)) {
                    (first as EnterSpec).data.fade?.animationSpec ?: TransitionDefaults.defaultFadeSpec
                } else if (segment.isTransitioning(visible, EnterExitPhase.PostExit)) {
                    (second as ExitSpec).data.fade?.animationSpec ?: TransitionDefaults.defaultFadeSpec
                } else {
                    TransitionDefaults.defaultFadeSpec
                }
            }
            2 -> {
                val map = receiver as MutableMap<String, Any?>
                map["error"] = (first as Throwable).toString()
                val plugin = second as AnalyticsPlugin
                // A destination with a non-empty name is labelled by the Destination type and that
                // name. Any other plugin, or a destination with an empty name, is labelled by its
                // own type and class.
                if (plugin is BaseDestinationPlugin && plugin.destinationName != "") {
                    map["plugin"] = "$destinationType-${plugin.destinationName}"
                } else {
                    map["plugin"] = "${plugin.type}-${plugin.javaClass}"
                }
                // Fails fast when the analytics configuration is missing.
                plugin.analytics.configuration
                map["writekey"] = "YOUR_SEGMENT_WRITE_KEY"
                map["message"] = "Exception executing plugin"
                Unit
            }
            3 -> {
                val map = receiver as MutableMap<String, Any?>
                map["message"] = "event-" + (first as BaseEvent).type
                val plugin = second as AnalyticsPlugin
                if (plugin is BaseDestinationPlugin && plugin.destinationName != "") {
                    map["plugin"] = "$destinationType-${plugin.destinationName}"
                } else {
                    map["plugin"] = "${plugin.type}-${plugin.javaClass}"
                }
                Unit
            }
            4 -> {
                val map = receiver as MutableMap<String, Any?>
                map["error"] = (first as Exception).toString()
                map["writekey"] = second as String
                map["message"] = "Error retrieving settings"
                Unit
            }
            else -> {
                // Any id outside 0 to 4 lands here and places the child at offset 0, 0 with the
                // node's layer block.
                val placer = receiver as LayoutPlacer
                val node = second as LayerModifierNode
                placer.placeWithLayer(first as MeasuredChild, 0, 0, node.layerBlock)
                Unit
            }
        }
    }
}
