/*
 * Packs many unrelated callbacks into one Function1 whose body is chosen by a byte opcode, with
 * the two captured values and the call argument cast to whatever types that branch expects. Each
 * branch does its own casts, so an instance built with values that do not fit its opcode fails
 * with a ClassCastException only when invoked. Branches cover analytics state setup, layout
 * placement and drawing, font resolution through a cache with async loading, lifecycle observer
 * catch-up, config plugin installation, cleanup handles, image error fallbacks and composition
 * content setup. Branch 7 builds a new instance with opcode 6 to chain two engine setup callbacks,
 * and any opcode not listed falls through to logging.
 */
package unnamed

import android.os.Looper
import android.view.View

import androidx.lifecycle.Lifecycle
import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag
import com.segment.analytics.kotlin.core.Settings

import data.source.transit.firestore.entity.FirestoreMessages

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import okhttp3.OkHttpClient

/**
 * A single function object whose behaviour is selected by [opcode].
 */
class CapturedLambda(val captured: Any?, val extra: Any?, val opcode: Byte) : Function1<Any?, Any?> {

    /**
     * Branches 3, 4, 8, 9, 16, 18, 19, 20 and 22 return a value built from their inputs, and the
     * else branch returns whatever AFLogger.k returns. Branch 10 can return null, and the
     * remaining branches return Unit.
     */
    override fun invoke(p: Any?): Any? {
        // The byte is widened to Int, so any value outside 0 to 23, including a negative byte,
        // goes to the logging branch.
        return when (opcode.toInt()) {
            0 -> {
                // Copies the pipeline config into the analytics state, and the storage from extra
                // is attached last.
                val config = captured as PipelineConfig
                val storage = extra as AnalyticsStorage
                val state = p as AnalyticsState

                state.writeKey = config.writeKey
                state.apiHost = config.apiHost
                state.plugins = config.plugins
                // optedOut is reset to false on every run, whatever it held before.
                state.optedOut = false
                // Settings always ends up with a single integrations entry keyed "Customer.io Data
                // Pipelines" holding the default settings. An existing Settings is copied with the
                // new object as the first copy argument, and a missing one is built fresh.
                state.settings = state.settings?.let { current ->
                    val integrations = LinkedHashMap<String, JsonElement>()
                    integrations.put("Customer.io Data Pipelines", IntegrationDefaults.defaultSettings)
                    current.copy(JsonObject(integrations))
                } ?: run {
                    val integrations = LinkedHashMap<String, JsonElement>()
                    integrations.put("Customer.io Data Pipelines", IntegrationDefaults.defaultSettings)
                    Settings(JsonObject(integrations))
                }

                state.cdnHost = config.cdnHost
                state.flushAt = config.flushAt
                state.flushInterval = config.flushInterval
                state.storage = storage
                Unit
            }

            1 -> {
                val stroke = captured as BrushSpec
                val shadow = extra as GraphicsLayerNode
                val shape = p as DrawOps
                // Places the shape at offset (0, 0), using the layer block taken from the graphics
                // layer node.
                DrawOps.placeWithLayer(shape, stroke, 0, 0, shadow.layerBlock, 4)
                Unit
            }

            2 -> {
                val style = captured as ShapeOutline
                val ctx = extra as FillBrush
                val layer = p as DrawTarget
                // The existing content is drawn first, so the painter layer ends up on top of it.
                layer.drawContent()
                DrawHelpers.drawPainterLayer(layer, style, ctx, 0f, null, 60)
                Unit
            }

            3 -> {
                val source = captured as FontSource
                val fallback = extra as FirestoreMessages
                val result = p as FontResult
                // Returns the result's current value, or the captured fallback when that value is
                // null.
                result.current() ?: fallback
            }

            4 -> {
                // Only a FontSourceCached family goes through weight matching and the cache. Any
                // other family sets fontValue to null and is handled by the synchronous fallback
                // further down, and onResolved is only handed to the async load task.
                val spec = captured as FontLoadSpec
                val request = extra as FontRequest
                val onResolved = p as Function1<Any?, Any?>
                val adapter = spec.adapter
                val loader = spec.loader
                val onLoading = spec.onLoading
                val source = request.family
                var fontValue: Any?
                if (source is FontSourceCached) {
                    var fonts: List<FontKeyEntry> = source.fonts
                    val weight = request.weight
                    val style = request.style
                    // The first pass keeps entries whose weight equals the requested weight. It
                    // also requires style to be 0, so a nonzero style leaves this list empty.
                    var matched = ArrayList<FontKeyEntry>(fonts.size)
                    for (i in fonts.indices) {
                        val entry = fonts[i]
                        if (entry.weight == weight && style == 0) {
                            matched.add(entry)
                        }
                    }
                    // With no exact match, the list is narrowed to the style-filtered entries when
                    // there are any. The nearest weight is then chosen by one of three rules,
                    // depending on how the requested weight compares with the two thresholds.
                    if (matched.isEmpty()) {
                        val styleFiltered = ArrayList<FontKeyEntry>(fonts.size)
                        for (i in fonts.indices) {
                            val entry = fonts[i]
                            if (style == 0) {
                                styleFiltered.add(entry)
                            }
                        }
                        if (!styleFiltered.isEmpty()) {
                            fonts = styleFiltered
                        }
                        // No exact weight: pick the closest available one
                        val belowLower = weight.compareTo(Weight.lowerThreshold)
                        val target = weight.value
                        // Below lowerThreshold, the heaviest weight lighter than the target is
                        // preferred, falling back to the lightest heavier one. For a target of
                        // 300, fonts 200 and 500 give 200, and fonts 500 and 700 give 500.
                        if (belowLower < 0) {
                            var lower: Weight? = null
                            var higher: Weight? = null
                            for (i in fonts.indices) {
                                val candidate = fonts[i].weight
                                val value = candidate.value
                                if (value < target) {
                                    if (lower == null || value > lower.value) {
                                        lower = candidate
                                    }
                                } else {
                                    // The value is not below the target here, so value <= target
                                    // means an exact hit. Both bounds are set to it and the search
                                    // stops.
                                    if (value <= target) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || value < higher.value) {
                                        higher = candidate
                                    }
                                }
                            }
                            if (lower == null) {
                                lower = higher
                            }
                            matched = ArrayList(fonts.size)
                            for (i in fonts.indices) {
                                val entry = fonts[i]
                                if (entry.weight == lower) {
                                    matched.add(entry)
                                }
                            }
                        } else {
                            val upper = Weight.upperThreshold
                            // Above upperThreshold, the lightest weight heavier than the target is
                            // preferred, otherwise the heaviest lighter one. For a target of 800,
                            // fonts 600 and 900 give 900, and fonts 400 and 600 give 600.
                            if (weight.compareTo(upper) > 0) {
                                var lower: Weight? = null
                                var higher: Weight? = null
                                for (i in fonts.indices) {
                                    val candidate = fonts[i].weight
                                    val value = candidate.value
                                    if (value < target) {
                                        if (lower == null || value > lower.value) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || value < higher.value) {
                                            higher = candidate
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (i in fonts.indices) {
                                    val entry = fonts[i]
                                    if (entry.weight == lower) {
                                        matched.add(entry)
                                    }
                                }
                            } else {
                                // Between the thresholds, only candidates at or below
                                // upperThreshold are considered, and the nearest heavier weight is
                                // preferred over the nearest lighter one. For a target of 450 with
                                // 400 and 500 both in range, 500 wins, and with only 400 in range,
                                // 400 wins.
                                var lower: Weight? = null
                                var higher: Weight? = null
                                for (i in fonts.indices) {
                                    val candidate = fonts[i].weight
                                    if (candidate.value <= upper.value) {
                                        val value = candidate.value
                                        if (value < target) {
                                            if (lower == null || value > lower.value) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (value <= target) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || value < higher.value) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (i in fonts.indices) {
                                    val entry = fonts[i]
                                    if (entry.weight == lower) {
                                        matched.add(entry)
                                    }
                                }
                                // When nothing at or below upperThreshold matched, the same search
                                // is repeated over candidates at or above upperThreshold, again
                                // preferring the nearest heavier weight.
                                if (matched.isEmpty()) {
                                    val floor: Weight? = Weight.upperThreshold
                                    var below: Weight? = null
                                    var above: Weight? = null
                                    for (i in fonts.indices) {
                                        val candidate = fonts[i].weight
                                        if (floor == null || candidate.value >= floor.value) {
                                            val value = candidate.value
                                            if (value < target) {
                                                if (below == null || value > below.value) {
                                                    below = candidate
                                                }
                                            } else {
                                                if (value <= target) {
                                                    below = candidate
                                                    above = below
                                                    break
                                                }
                                                if (above == null || value < above.value) {
                                                    above = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (above != null) {
                                        below = above
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in fonts.indices) {
                                        val entry = fonts[i]
                                        if (entry.weight == below) {
                                            matched.add(entry)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Use a cached typeface if there is one; fonts not in the cache are loaded asynchronously
                    val cache = adapter.cache
                    val size = matched.size
                    var pending: MutableList<FontKeyEntry>? = null
                    var pair: Pair<MutableList<FontKeyEntry>?, Any?>? = null
                    var index = 0
                    // Walks the matches in order. Entries with no cache entry are collected in
                    // pending, entries cached with a null value are skipped, and the first cached
                    // typeface stops the walk and is synthesized for the requested weight and
                    // style. pending therefore holds only the uncached entries seen before that
                    // hit.
                    while (index < size) {
                        val entry = matched[index]
                        val cacheKey = FontCacheKey(entry)
                        // The lookup holds the lock from cache.third and checks cache.first before
                        // cache.second, so the first store wins when both hold the key.
                        val cached = synchronized(cache.third as NodeKeys) {
                            (cache.first as AppConfigBase).get(cacheKey) as CacheEntry?
                                ?: (cache.second as FontCacheStore).lookup(cacheKey) as CacheEntry?
                        }
                        if (cached == null) {
                            if (pending == null) {
                                pending = mutableListOf(entry)
                            } else {
                                pending.add(entry)
                            }
                            index++
                            continue
                        }
                        val typeface = cached.value
                        if (typeface == null) {
                            index++
                            continue
                        }
                        val synthesized = FontLoader.synthesize(request.synthesis, typeface, entry, request.weight, request.style)
                        pair = Pair(pending, synthesized)
                        break
                    }
                    // When no cached typeface was found, the onLoading callback's result for the
                    // request is used as the value.
                    val resolved = pair ?: Pair(pending, onLoading.invoke(request))
                    val remaining = resolved.first
                    val result = resolved.second
                    // With nothing left to load, the value is final and is wrapped as FontPending
                    // with true. Otherwise the uncached entries go to a FontLoadTask, along with
                    // the cache, onResolved and loader. The task is launched undispatched on the
                    // adapter's scope, and the caller gets a FontLoadingResult wrapping it.
                    if (remaining == null) {
                        fontValue = FontPending(result, true)
                    } else {
                        val task = FontLoadTask(remaining, result, request, adapter.cache, onResolved, loader)
                        CoroutineLaunchKt.launch(adapter.scope, null, StartMode.UNDISPATCHED, FontLoadSuspend(task, null, 11), 1)
                        fontValue = FontLoadingResult(task)
                    }
                } else {
                    fontValue = null
                }

                // Reached only for families that are not FontSourceCached. Null or custom families
                // get a typeface created with no family name, asset families get their named
                // family, and resource families resolve their typeface; anything else is logged
                // and yields null.
                if (fontValue == null) {
                    val fallbackSource = request.family
                    val ct = request.style
                    val weight = request.weight
                    val fallback: FontPending? = when {
                        fallbackSource == null || fallbackSource is FontSourceCustom ->
                            FontPending(FontTypefaceHelper.create(null, weight, ct), true)
                        fallbackSource is FontSourceAsset ->
                            FontPending(FontTypefaceHelper.create(fallbackSource.familyName, weight, ct), true)
                        fallbackSource is FontSourceRes ->
                            FontPending(fallbackSource.resolve().toTypeface(), true)
                        else -> null
                    }
                    if (fallback != null) {
                        fontValue = fallback
                    } else {
                        AppCacheLogger.log("Could not load font")
                        fontValue = null
                    }
                }
                fontValue
            }

            5 -> {
                val handler = captured as DelayedHandler
                val action = extra as LifecycleObserverTask
                // Removes the captured lifecycle observer task from the handler's main handler.
                handler.mainHandler.removeCallbacks(action)
                Unit
            }

            6 -> {
                val first = captured as Function1<Any?, Any?>
                val second = extra as ActionHolder
                val input = p as EngineSettings
                // Runs both callbacks on the same settings, first then second. Branch 7 uses this
                // to run a new action after the builder's existing engineSetup.
                first.invoke(input)
                second.invoke(input)
                Unit
            }

            7 -> {
                val manager = captured as ConfigProvider
                val scope = extra as ConfigScope
                val builder = p as ConfigBuilder
                // A box holds the current ConfigKey value, read from the registry now. It is
                // shared by two ConfigListener objects: one registered with the registry and one
                // installed through the builder.
                val dynamicString = ValueBox(0)
                val keyType = ReflectionHelper.kotlinClass(ConfigKey::class.java)
                val registry = manager as ConfigRegistry
                dynamicString.value = (registry.get(keyType) as ConfigKey).value

                registry.register(ConfigListener(dynamicString, 0))
                val listener = ConfigListener(dynamicString, 1)
                val defaults = ClientDefaults.instance
                builder.install(ConfigConstants.plugin, CallbackLambda(listener, 18))
                val reloadAction = ActionHolder(15)
                val helper = builder.engineSetup
                // Wraps the previous engineSetup so it still runs before the reload action;
                // assigning the action directly would drop the earlier setup.
                val starState2 = CapturedLambda(helper, reloadAction, 6)
                builder.engineSetup = starState2
                builder.install(ClientPlugins.key, ActionHolder(16))
                builder.install(RequestPlugins.key, ActionHolder(17))
                builder.install(ResponsePlugins.key, ActionHolder(18))
                builder.install(TransportPlugins.key, ActionHolder(19))

                val flagConfig = registry.get(ReflectionHelper.kotlinClass(FlagConfig::class.java)) as FlagConfig
                // The AppCheck plugin is installed only when the FlagConfig read from the registry
                // is enabled.
                if (flagConfig.enabled) {
                    val coroutineLauncher = scope
                    val timeoutLambda = SwitchingLambda(coroutineLauncher, 2)
                    val task = Async.createPlugin("AppCheck", timeoutLambda)
                    val reloadRequest = ActionHolder(13)
                    builder.install(task, reloadRequest)
                }
                Unit
            }

            8 -> {
                val holder = captured as CachedStateHolder
                val key = extra
                // Tracks the key first, then returns a CleanupHandle built from the same holder
                // and key.
                holder.tracker.track(key)
                CleanupHandle(holder, key, 0)
            }

            9 -> {
                val handlerA = captured as ResultListener2
                val after = extra as SaveResultListener
                val source = p as Map<*, *>
                // Builds a new CachedStateHolder from the two captured listeners and the map
                // passed in.
                CachedStateHolder(handlerA, source, after)
            }

            10 -> {
                val loader = captured as LifecycleTracker
                val owner = extra as LifecycleHost
                val entry = p as Map.Entry<*, *>
                val token = entry.key as LifecycleKey
                val slot = entry.value as LifecycleHolder

                // Move the observer up one state at a time until it reaches the current state
                while (true) {
                    val finished = loader.parentStates
                    // The loop ends once the observer's state has reached the tracker's state, or
                    // while an event is pending.
                    if (slot.state.compareTo(loader.state) >= 0 || loader.eventPending) {
                        break
                    }
                    val cache = loader.observers
                    // The observer is looked up again on every step, because code run during the
                    // previous dispatch may have removed it.
                    if (!(cache.first as FontCacheStore).contains(token)) {
                        break
                    }
                    // The state is pushed onto parentStates while its event is dispatched and
                    // popped afterwards.
                    finished.add(slot.state)
                    // Maps the state's ordinal to the event one step up: 1 gives ON_CREATE, 2
                    // gives ON_START and 3 gives ON_RESUME. Any other ordinal is reported and ends
                    // the branch with null.
                    val nextEvent = when (slot.state.ordinal) {
                        1 -> Lifecycle.Event.ON_CREATE
                        2 -> Lifecycle.Event.ON_START
                        3 -> Lifecycle.Event.ON_RESUME
                        else -> null
                    }
                    if (nextEvent == null) {
                        Logger2.failNoEvent(slot.state, "no event up from ")
                        return null
                    }
                    slot.dispatchEvent(owner, nextEvent)
                    ArrayHelper.removeLastItem(finished)
                }

                Unit
            }

            11 -> {
                val cacheFolder = captured as File
                val fileName = extra as ApplyOwner
                val token = p as String

                // Reacts only when the name passed in equals the cache folder's name, and then
                // signals the producer's channel. If the non-blocking trySend fails, it instead
                // runs a TaskCoroutine block through Async.blockingRun and reads its result value.
                if (token == cacheFolder.getName()) {
                    val producer = fileName as ChannelProducer
                    val sent = producer.channel.trySend(Unit)
                    if (sent is SendFailure) {
                        val block = TaskCoroutine(18, null, producer, Unit)
                        (Async.blockingRun(EmptyCoroutineContext, block) as ResultWrapper).value
                    }
                }
                Unit
            }

            12 -> {
                val holder = captured as SlotHolder
                val task = extra as ProviderCallback
                val instance = p as ProviderInstance?
                if (instance != null && holder.pending.compareAndSet(true, false)) {
                    task.onProvided(instance)
                    holder.update(null)
                }
                Unit
            }

            13 -> {
                val reset = captured as Function1<Any?, Any?>
                val state = extra as SwitchingLambda
                val okHttpBuilder = p as OkHttpClient.Builder
                // Applies both customizations to the same OkHttpClient.Builder, the captured
                // function first.
                reset.invoke(okHttpBuilder)
                state.invoke(okHttpBuilder)
                Unit
            }

            14 -> {
                val number = captured as OffsetSpec
                val range = extra as BrushSpec
                val writer = p as DrawOps
                val start = number.rtlAware
                val value2 = number.x
                // When rtlAware is set, placement goes through placeRelative; otherwise it goes
                // through place with 0f as the last argument. In both cases x and y are rounded to
                // pixels first.
                if (start) {
                    val startX = writer.roundToPx(value2)
                    val endX = writer.roundToPx(number.y)
                    DrawOps.placeRelative(writer, range, startX, endX)
                } else {
                    val startY = writer.roundToPx(value2)
                    val endY = writer.roundToPx(number.y)
                    writer.place(range, startY, endY, 0f)
                }
                Unit
            }

            15 -> {
                val host = captured as SurveyDataStore
                val dispatcher = extra as SlotSet?
                host.recordValue(p)
                if (dispatcher != null) {
                    dispatcher.add(p)
                }
                Unit
            }

            16 -> {
                val holder = captured as LazyHolder
                val factory = extra as Function0<Any?>
                // closed is read under the holder's lock. When it is set a Wrapper2 is returned at
                // once; otherwise a CancelHolder for the holder and factory is wrapped in an
                // ActionCallbackHolder.
                val locked = synchronized(holder.lock) {
                    holder.closed
                }
                if (locked) {
                    Wrapper2(2)
                } else {
                    val cancel = CancelHolder(holder, factory)
                    ActionCallbackHolder(cancel, 3)
                }
            }

            17 -> {
                val source = captured as BrushSpec
                val owner = extra as ShapeSpec
                val draw = p as DrawOps
                // Same placement as branch 1, but the layer block comes from a ShapeSpec.
                DrawOps.placeWithLayer(draw, source, 0, 0, owner.layerBlock, 4)
                Unit
            }

            18 -> {
                val scope = captured as CoroutineScope2
                val state = extra as ResultHolder
                // Launches CoroutineStateSuspend for the holder undispatched on the captured
                // scope, then returns a new GenericResult without waiting for it.
                val task = CoroutineStateSuspend(state, null)
                CoroutineLaunchKt.launch(scope, null, StartMode.UNDISPATCHED, task, 1)
                GenericResult()
            }

            19 -> {
                val owner = captured as ResultHolder
                val other = extra as ResultHolder
                // Adds other to owner's children before returning a CleanupHandle for the pair.
                owner.children.add(other)
                CleanupHandle(owner, other, 1)
            }

            20 -> {
                val holder = captured as ResultHolder
                val flow = extra as LinkedEntry
                // Builds a CleanupHandle for the holder and entry without changing either of them.
                CleanupHandle(holder, flow, 2)
            }

            21 -> {
                val holder = captured as ApplyResult
                val data = extra as FontRequest
                val container = p as ImageContainer
                val owner = holder.lock as NodeKeys
                // Under the holder's lock, a cacheable container is stored under the request key.
                // A non-cacheable one removes any existing entry, so no older value stays cached
                // for that request.
                synchronized(owner) {
                    val isComplete = container.isCacheable()
                    val config = holder.cache as AppConfigBase
                    if (isComplete) {
                        config.put(data, container)
                    } else {
                        config.remove(data)
                    }
                }
                Unit
            }

            22 -> {
                val error = captured as PlaceholderImage?
                val fallback = extra as PlaceholderImage?
                val original = p as ImageResult
                // Successes pass through unchanged. An error caused by MissingDataError gets the
                // error placeholder, and any other error gets the fallback placeholder, both
                // keeping the original error info. A null placeholder keeps the original error,
                // and other result kinds pass through.
                val successHandling = when (original) {
                    is ImageResultSuccess -> original
                    is ImageResultError -> {
                        val castError = original
                        val info = castError.errorInfo

                        if (info.cause is MissingDataError) {
                            if (error != null) {
                                ImageResultError(error, info)
                            } else castError
                        } else {
                            if (fallback != null) {
                                ImageResultError(fallback, info)
                            } else castError
                        }
                    }
                    else -> original
                }
                successHandling
            }

            23 -> {
                val composition = captured as CompositionWrapper
                val content = extra as Function2Holder
                val view = p as ViewTreeOwners
                // Nothing happens once the composition is disposed, and lastContent is stored
                // before anything else.
                if (!composition.disposed) {
                    val lifecycleOwner = view.lifecycleOwner()
                    val rootView: View = view.view
                    val lifecycle = lifecycleOwner.lifecycle
                    composition.lastContent = content
                    if (composition.addedLifecycle == null) {
                        // The observer is registered only on the root view's looper thread. From
                        // another thread the registration is posted to the view; on the same
                        // thread the lifecycle is recorded and the composition is added as an
                        // observer directly.
                        val currentLooper = Looper.myLooper()
                        val rootLooper = rootView.handler.looper
                        if (currentLooper != rootLooper) {
                            rootView.post(LifecycleObserverTask(composition, lifecycle, 27))
                        } else {
                            composition.addedLifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if (lifecycle.currentState().compareTo(LifecycleState.CREATED) >= 0) {
                        composition.original.setContent(
                            Function2Holder(
                                -1723985096,
                                true,
                                ContentLambda(composition, view, content)
                            )
                        )
                    }
                }
                Unit
            }

            else -> {
                // Any other opcode logs the message with the given tag through AFLogger.k and
                // returns its result.
                val tag = captured as LogTag
                val message = extra as String
                val logger = p as AFLoggerBase
                AFLogger.k(tag, message, logger)
            }
        }
    }
}
