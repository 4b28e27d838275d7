/*
 * Packs many single-argument callbacks into one class: the constructor's id picks a branch in
 * invoke, and data holds whatever that branch captured, cast to the type it expects. Branches fill
 * a property map, set tracking options, build wrapper objects, draw with an optional clip, cancel
 * a task, or forward a plugin to a callback. Branches without their own return yield Unit. An id
 * paired with data of the wrong type fails at the cast.
 */
package unnamed

import android.app.Activity
import com.amplitude.core.platform.Plugin
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

// Several one-argument lambda bodies in one class, picked by [id].
class AnalyticsLambda(
  val data: Any?,
  val id: Byte
) : Lambda<Any?>(1), (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? {
    when (id.toInt()) {
      0 -> {
        val properties = input as MutableMap<String, Any?>
        properties["message"] = "configured"

        val config = data as BookStore
        properties["apihost"] = config.settings.apiHost
        properties["cdnhost"] = config.settings.cdnHost
        // Each number is truncated by toInt, so a flush queue size of 30.5, an interval of 10 and
        // two policies give "at:30 int:10 pol:2".
        properties["flush"] =
          "at:${config.settings.flushQueueSize.toInt()} int:${config.settings.flushInterval.toInt()} pol:${config.settings.flushPolicies.size}"
        properties["config"] =
          "seg:${config.settings.segment}"

      }
      1 -> {
        val plugin = input as AnalyticsPlugin
        // Only activity plugins receive the activity; any other plugin is left untouched.
        if (plugin is ActivityPlugin) {
          val activity = data as Activity
          (plugin as BaseActivityPlugin).onActivity(activity)
        }
      }
      // Equality test against the captured value, returned as a Boolean.
      2 -> return input == data
      3 -> return FunctionPipeline(input as ComposeFunction, data as Array<Function1<Any, Any>>)
      4 -> {
        val flags = input as TrackingFlags
        val state = data as NetworkState
        // A fresh LinkedHashSet replaces any previous options and holds the enabled flags in the
        // fixed order sessions, lifecycles, deep links, screen views.
        state.trackingOptions = LinkedHashSet<TrackingOption>().apply {
          if (flags.sessions) add(TrackingOption.SESSIONS)
          if (flags.appLifecycles) add(TrackingOption.APP_LIFECYCLES)
          if (flags.deepLinks) add(TrackingOption.DEEP_LINKS)
          if (flags.screenViews) add(TrackingOption.SCREEN_VIEWS)
        }
      }
      5 -> {
        val functionInput = input as FunctionInput
        return ErrorReportingLambda(data as ComposeFunction, functionInput, 0)
      }
      6 -> {
        val key = input as String

        val json = data as JSONObject

        // opt yields null for a missing key, so an absent key returns null.
        val value = json.opt(key)

        if (value != null) {
          try {
            // Both parts are URL-encoded as UTF-8, so key "a b" with value 1 gives "a+b=1"; any
            // exception drops the pair and returns null.
            return "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value.toString(), "UTF-8")}"
          } catch (exception: Exception) {
          }
        }
        return null
      }
      7 -> {
        val drawScope = input as DrawScope

        val node = data as ClipDrawNode

        val clipPath = node.clipPath

        // Clipping happens only when it is enabled, ready and a path exists; otherwise the content
        // draws unclipped.
        if (node.clipEnabled && node.clipReady && clipPath != null) {
          with(drawScope.drawContext()) {
            val savedSize = currentSize()
            canvas().save()
            try {
              ((transform as DrawTransform).context as CanvasContext).canvas().clip(clipPath)
              node.drawContent(drawScope)
            } finally {
              // Running this in finally after the earlier save() keeps the clip from carrying into
              // later drawing, even if drawContent throws.
              SharedUtils.restoreDrawState(this, savedSize)
            }
          }
        } else {
          node.drawContent(drawScope)
        }
      }
      8 -> {
        val task = data as CancellableTask
        task.cancel()
      }
      9 -> {
        val properties = input as MutableMap<String, Any?>
        properties["message"] = "added"

        val plugin = data as AnalyticsPlugin
        // A destination plugin with a non-empty name is labelled by destination and name; any
        // other plugin is labelled by its type and runtime class.
        if (plugin is BaseDestinationPlugin && plugin.getDestinationName() != "") {
          properties["plugin"] = "${EventDestination.Destination}-${plugin.getDestinationName()}"
        } else {
          properties["plugin"] = "${plugin.type}-${plugin::class.java}"
        }
      }
      else -> {
        val plugin = input as Plugin
        // Every id not matched above forwards the plugin to the captured callback and discards its
        // result.
        val callback = data as (Any?) -> Any?

        callback.invoke(plugin)
      }
    }
    return Unit
  }
}
