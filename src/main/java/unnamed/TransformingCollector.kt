/*
 * Implements one Emitter whose emit dispatches on kind to one of sixteen numbered branches or a
 * fallback, treating first and second as branch-specific context. Most branches cast first to a
 * downstream Emitter, derive a value from the incoming value and second, and emit it. Branch 0
 * instead updates the lifecycle plugin held in first, and branch 10 updates a press-feedback node,
 * so neither of them emits anything. The only state touched is on the context objects, and a kind
 * that doesn't match the runtime types of first, second or value fails with a cast exception.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.pm.PackageInfo
import com.amplitude.android.plugins.AndroidLifecyclePlugin
import com.android.installreferrer.api.InstallReferrerClient
import data.source.transit.firestore.entity.FirestoreMessages
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

// `kind` selects which transformation is applied before forwarding to the downstream collector.
class TransformingCollector(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) : Emitter<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind outside 0..15 reaches the else branch, which expects value to be a List.
        when (kind.toInt()) {
            0 -> {
                value as ConfigUpdate
                val plugin = first as AndroidLifecyclePlugin
                if (!plugin.I && plugin.i().b) {
                    plugin.I = true
                    val versionReporter = TextState(plugin.d)
                    val packageInfo: PackageInfo = plugin.c
                    // A null versionName is reported as "Unknown"; the version code is sent as its
                    // decimal string.
                    versionReporter.recordAppVersion(
                        packageInfo.versionName ?: "Unknown",
                        packageInfo.longVersionCode.toString(),
                        plugin.J,
                        plugin.K,
                    )
                }
                val application = second as Application
                if (plugin.i().e.isNotEmpty()) {
                    // Captured before any tracker is created, so the check below can tell whether
                    // this call created plugin.e.
                    val hadTracker = plugin.e != null
                    if (!hadTracker && (plugin.i().e.contains(ElementInteractionOption) ||
                                plugin.i().e.contains(FrustrationInteractionOption))
                    ) {
                        val density = application.resources.displayMetrics.density
                        val tracker = InteractionTracker(
                            plugin.h(),
                            plugin.h().f(),
                            density,
                            LifecyclePluginCallback(plugin, 1),
                        )
                        plugin.e = tracker
                        tracker.start()
                    }
                    // A tracker created in this call makes any existing monitor stale, so it is
                    // stopped and cleared to be rebuilt below with the new tracker.
                    if (!hadTracker && plugin.e != null) {
                        val oldMonitor = plugin.f
                        if (oldMonitor != null) {
                            oldMonitor.stop()
                            plugin.f = null
                        }
                    }
                    // Builds a monitor when none exists, either on first use or after the reset
                    // above; plugin.e may still be null here.
                    if (plugin.f == null) {
                        val amplitude = plugin.d
                        val monitor = InteractionMonitor(
                            InteractionEventSink(amplitude),
                            plugin.e,
                            LifecyclePluginCallback(plugin, 2),
                            amplitude.f(),
                        )
                        plugin.f = monitor
                        monitor.start()
                    }
                }
                // Reapplies plugin.j to each tracked activity, skipping entries whose weak
                // reference has been cleared.
                if (plugin.i().c) {
                    for (entry in plugin.g.entries) {
                        val activity = (entry.value as WeakReference<*>).get() as Activity? ?: continue
                        plugin.j(activity)
                    }
                }
            }
            1 -> {
                val collector = first as Emitter<Any?>
                val map = value as Map<*, *>
                val handler = second as DeepLinkHandler
                // A missing or blank deep_link_value makes this branch emit nothing.
                val deepLinkValue = map["deep_link_value"]?.toString()?.takeIf { it.isNotBlank() }
                if (deepLinkValue != null) {
                    // toBooleanStrictOrNull accepts only "true" or "false"; any other text or a
                    // missing key counts as not first launch.
                    val isFirstLaunch = map["is_first_launch"]?.toString()?.toBooleanStrictOrNull()
                        ?: false
                    val params = ParamMap()
                    // Keys must be Strings; values whose toString throws or returns an empty
                    // string are left out.
                    map.forEach { (k, v) ->
                        val key = k as String
                        runCatching { v?.toString() }.getOrNull()?.let { vStr ->
                            if (vStr.isNotEmpty()) params.put(key, vStr)
                        }
                    }
                    // Control keys are removed so that only the remaining link parameters are
                    // forwarded.
                    params.remove("deep_link_value")
                    params.remove("is_deferred")
                    params.remove("is_first_launch")
                    // af_esp_url_path is dropped; af_esp_url_params is then removed and re-added
                    // as one pair only if it splits on "=" into exactly two parts, so "utm=x"
                    // becomes utm→x while "a=b=c" is discarded.
                    params.remove("af_esp_url_path")
                    (params.remove("af_esp_url_params") as String?)?.let { urlParams ->
                        urlParams.split("=").takeIf { it.size == 2 }?.let { parts ->
                            params.put(parts[0], parts[1])
                        }
                    }
                    // Only on a first launch with no usable campaign does it open an
                    // install-referrer connection, with a callback that works on params.
                    if (isFirstLaunch && (params.get("campaign") as CharSequence?).isNullOrBlank()) {
                        val referrerCallback = CallbackAction(params, 5)
                        (handler.linkResolver.value as InstallReferrerClient)
                            .startConnection(TextState(handler, referrerCallback, false))
                    }
                    // The view is created once and cached on params.view, so repeated emissions
                    // reuse it.
                    val view = params.view ?: ParamMapView(params).also { params.view = it }
                    collector.emit(MapSnapshot(deepLinkValue, view, false))
                }
            }
            2 -> {
                val collector = first as Emitter<Any?>
                val stored = (value as ProgressRepository).get((second as BasicPreferenceSource).key)
                collector.emit(stored)
            }
            3 -> {
                val collector = first as Emitter<Any?>
                // The stored value must be a String, because a null or non-String value fails the
                // cast before parsing.
                val parsed = ParsedPreferenceSource.parse(
                    (value as ProgressRepository).get((second as ParsedPreferenceSource).key) as String
                )
                collector.emit(parsed)
            }
            4 -> {
                val collector = first as Emitter<Any?>
                // Acts as a type filter: items that are not instances of the KClassRef are
                // dropped.
                val item = value as StreamItem?
                if ((second as KClassRef).isInstance(item)) collector.emit(item!!)
            }
            5 -> {
                val collector = first as Emitter<Any?>
                // The incoming value is ignored; each upstream emission triggers a fresh
                // current-user fetch.
                val currentUser = (second as FirebaseAuthRepository).fetchCurrentUser()
                collector.emit(currentUser)
            }
            6 -> {
                // A downstream failure is stored on the CoroutineState and then rethrown, so it
                // both reaches that state and keeps propagating.
                try {
                    (first as Emitter<Any?>).emit(value)
                } catch (t: Throwable) {
                    (second as CoroutineState).failure = t
                    throw t
                }
            }
            7 -> {
                val collector = first as Emitter<Any?>
                val s = second as String
                val messages = value as FirestoreMessages
                // The four update fields are copied unchanged, tagged with the string from second
                // as the key.
                val transitMessages = TransitMessages(
                    key = s,
                    recommendationsUpdated = messages.recommendationsUpdated,
                    userUpdated = messages.userUpdated,
                    libraryUpdated = messages.libraryUpdated,
                    homeUpdated = messages.homeUpdated
                )
                collector.emit(transitMessages)
            }
            8 -> {
                val collector = first as Emitter<Any?>
                // Comparing with true makes a missing or non-Boolean stored value emit false.
                val flag = (value as ProgressRepository).get((second as ActionViewModel).key) == true
                collector.emit(flag)
            }
            9 -> {
                val collector = first as Emitter<Any?>
                val stored = (value as ProgressRepository).get((second as ContentRecord).key)
                collector.emit(stored)
            }
            10 -> {
                val interaction = value as InputInteraction
                val node = first as PressFeedbackNode
                // A press is applied at once when the node has a valid size; otherwise it waits in
                // pendingInteractions.
                if (interaction is PressInputInteraction) {
                    if (node.hasValidSize) node.addPress(interaction) else node.pendingInteractions.add(interaction)
                } else {
                    val scopeRx: CoroutineScope3 = second as CoroutineScope3
                    var sub = node.stateLayer
                    // The state layer is created lazily on the first non-press interaction, and a
                    // redraw is requested when it is attached.
                    if (sub == null) {
                        val created = StateLayerHandler(node.bounded, node.alphaSource)
                        FlowCancel.requestRedraw(node)
                        node.stateLayer = created
                        sub = created
                    }
                    sub.handleInteraction(interaction, scopeRx)
                }
            }
            11 -> {
                val collector = first as Emitter<Any?>
                val store = second as SurveyDataStore
                // getAndSet(true) lets only the first value through for this store's flag; every
                // later value is dropped.
                if (!(store.secondary as AtomicBoolean).getAndSet(true)) collector.emit(value)
            }
            12 -> {
                val collector = first as Emitter<Any?>
                // A missing value becomes 0, while a non-Int stored value fails the cast.
                val count = (value as ProgressRepository).get((second as CounterPreferenceSource).key)
                    ?.let { it as Int } ?: 0
                collector.emit(count)
            }
            13 -> {
                val collector = first as Emitter<Any?>
                // Same rule as kind 8: only a stored true emits true.
                val flag = (value as ProgressRepository).get((second as SurveySignalStore).key) == true
                collector.emit(flag)
            }
            14 -> {
                val collector = first as Emitter<Any?>
                // The cast only checks the type; the emitted Boolean comes from the binding, not
                // the purchase.
                value as PurchaseInfo
                val binding = second as ViewModelBinding
                collector.emit(binding.isEnabled())
            }
            15 -> {
                val collector = first as Emitter<Any?>
                value as SurveyModel
                // Surveys are forwarded only while the main flow has not started.
                if (!(second as MainTabsViewModel).mainFlowStarted) collector.emit(value)
            }
            else -> {
                val collector = first as Emitter<Any?>
                // The list is emitted wrapped together with the view model in an EventListUpdate.
                val events = value as List<*>
                collector.emit(EventListUpdate(second as EventStreamViewModel, events))
            }
        }
    }
}
