/*
 * Selects one of eleven behaviours by case number, each casting the argument and the captured
 * object to the types that branch needs. Several branches only mutate their input or the capture
 * and return Unit. Other branches return a value: a Boolean, a new wrapper object, an encoded
 * string or null. Every cast is unchecked against the case number, so a mismatched pairing throws
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import com.amplitude.core.platform.Plugin
import java.net.URLEncoder
import org.json.JSONObject

// One function class shared by several lambdas; 'caseIndex' selects which body runs
// and 'capture' holds that lambda's captured value.
class MultiCaseFunction(private val capture : Any, private val caseIndex : Byte) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (this.caseIndex.toInt()) {
            0.toInt() -> {
                val self = capture as AnalyticsClient
                val common = (it as MutableMap<String, Any?>)
                common["message"] = "configured"
                common["apihost"] = self.configuration.serverUrl
                common["cdnhost"] = self.configuration.cdnUrl
                // Builds a compact summary, for example a queue size of 30, an interval of 10000
                // ms and 2 policies give "at:30 int:10000 pol:2".
                common["flush"] =  "at:" + self.configuration.flushQueueSize.toInt() + " int:" + self.configuration.flushIntervalMillis.toInt() + " pol:" + self.configuration.flushPolicies.size
                common["config"] = "seg:" + self.configuration.defaultTracking
                return Unit
            }
            1.toInt() -> {
                val plugin = it as AnalyticsPlugin
                // Only activity plugins are told about the window focus change, and every other
                // plugin is ignored.
                if (plugin is ActivityPlugin) {
                    val activity = (capture as Activity)
                    plugin.onWindowFocusChanged(activity)
                }
                return Unit
            }
            2.toInt() -> {
                // Returns a Boolean: whether the argument equals the captured value.
                return it == capture
            }
            3.toInt() -> {
                val asProducer = (capture as Array<PropertiesScope.() -> Unit>)
                return ComposableLambda3(it as PropertiesScope, asProducer)
            }
            4.toInt() -> {
                val self = it as FlagSet
                val data = capture as TxHolder
                // Each true flag adds one entry, and the resulting set replaces the holder's
                // tracking options, so all flags false gives an empty set.
                val flags = mutableSetOf<SessionsFlag>()

                if (self.sessions) flags.add(SessionsFlag.SESSIONS)
                if (self.appLifecycles) flags.add(SessionsFlag.APP_LIFECYCLES)
                if (self.deepLinks) flags.add(SessionsFlag.DEEP_LINKS)
                if (self.screenViews) flags.add(SessionsFlag.SCREEN_VIEWS)

                data.trackingOptions = flags

                return Unit
            }
            5.toInt() -> {
                val self = it as StateCallbacks
                val data = capture as PropertiesScope
                return DispatchBridge(data, self, 0)
            }
            6.toInt() -> {
                val key = (it as String)
                // A missing key makes opt return null, so the whole entry becomes null instead of
                // a pair.
                val value = (capture as JSONObject).opt(key) ?: return null

                // Both parts are form-encoded, so key "a b" with value 1 yields "a+b=1". Any
                // encoding failure also yields null.
                return try {
                    val encodedKey = URLEncoder.encode(key, "UTF-8")
                    val encodedValue = URLEncoder.encode(value.toString(), "UTF-8")
                    "$encodedKey=$encodedValue"
                } catch (e: Exception) {
                    null
                }
            }
            7.toInt() -> {
                val data = (it as DrawingScope)
                val self = (capture as ProcessState)
                val clipShape = self.clipShape

                // Path clipping needs all three conditions, and otherwise the content is drawn
                // unclipped.
                if (self.clipEnabled && self.usePathClip && clipShape != null) {
                    // Clip to the shape while drawing, then restore canvas and size
                    val context = data.drawingContext
                    val previousSize = context.size
                    context.canvas.save()
                    try {
                        context.transform.drawingContext.canvas.clipPath(clipShape)
                        self.drawContent(data)
                    } finally {
                        // Restoring in finally keeps the canvas save balanced even when drawing
                        // throws.
                        restoreDrawing(context, previousSize)
                    }
                } else {
                    self.drawContent(data)
                }
                return Unit
            }
            8.toInt() -> {
                (capture as Cancellable).cancel()
                return Unit
            }
            9.toInt() -> {
                val common = (it as MutableMap<String, Any?>)
                common["message"] = "added"
                val plugin = capture as AnalyticsPlugin
                // A named plugin with a non-empty key is labelled with the destination type, a
                // dash and the key. Otherwise the label combines the plugin's own type and class.
                val entityName = if (plugin is PluginNamed && plugin.key() != "") {
                    PluginType.Destination.toString() + "-" + plugin.key()
                }
                else {
                    plugin.type().toString() + "-" + plugin::class.java.toString()
                }
                common["plugin"] = entityName
                return Unit
            }
            else -> {
                // Any case number outside 0 to 9 passes the argument to the captured function.
                val plugin = it as Plugin
                (capture as Function1<Plugin, Any?>).invoke(plugin)
                return Unit
            }
        }
    }
}
