/*
 * Runs many small suspend bodies through one continuation class, where the byte tag picks both how
 * a fresh instance is built and which body runs. A caller invokes the object as a two-argument
 * function. invoke passes the value and continuation to create, which builds a new instance
 * carrying the same tag, the captured object and either the incoming value or this instance's own
 * argument. invokeSuspend then casts argument and captured to the types that tag expects and runs
 * that body. The bodies cover connectivity checks, atomic state swaps, attribution and
 * user-property reporting, remote config lookups, listener registration, consent-state reduction
 * and blocking calls that can be cancelled.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import app.HeadwayApp
import app.rive.runtime.kotlin.core.Rive
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Tags 0 to 24 are each handled in both create and invokeSuspend, so a tag added in one place
 * needs a matching branch in the other. Tags outside 0 to 23 fall into the last branch of each.
 */
@Suppress("UNCHECKED_CAST")
class TaggedSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in create and invokeSuspend. It is fixed for the life of the instance and
     * copied to every instance that create builds.
     */
    @JvmField
    val tag: Byte

    /**
     * Per-call input. It stays mutable because create assigns the incoming value after
     * construction for tags that take their input from the call.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Object bound when the lambda was built. create hands it on unchanged, and each branch casts
     * it to the type that tag requires.
     */
    @JvmField
    val captured: Any?

    constructor(tag: Byte, completion: CoroutineContinuation<*>?, argument: Any?, captured: Any?) :
        super(2, completion as CoroutineContinuation<Any?>?) {
        this.tag = tag
        this.argument = argument
        this.captured = captured
    }

    /**
     * Used by tags whose input arrives at call time. argument stays null until create or the
     * caller sets it.
     */
    constructor(captured: Any?, completion: CoroutineContinuation<*>?, tag: Byte) :
        super(2, completion as CoroutineContinuation<Any?>?) {
        this.tag = tag
        this.captured = captured
    }

    /**
     * Tags 0, 5, 7, 10, 16, 17, 21 and 22 carry this instance's argument into the new one and
     * ignore value. Every other tag stores value as the new argument. Any tag not matched
     * explicitly is rebuilt with tag 24.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return when (tag.toInt()) {
            0 -> TaggedSuspendLambda(0, completion, argument as OfflineModeController, captured as ConnectivityDependencies)
            1 -> {
                val next = TaggedSuspendLambda(captured as LoadStateStore, completion, 1)
                next.argument = value
                next
            }
            2 -> {
                val next = TaggedSuspendLambda(captured as AttributionRepository, completion, 2)
                next.argument = value
                next
            }
            3 -> {
                val next = TaggedSuspendLambda(captured as PendingLinkSource, completion, 3)
                next.argument = value
                next
            }
            4 -> {
                val next = TaggedSuspendLambda(captured as SyncState, completion, 4)
                next.argument = value
                next
            }
            5 -> TaggedSuspendLambda(5, completion, argument as ClientHolder, captured as String)
            6 -> {
                val next = TaggedSuspendLambda(captured as AuthObserverRegistrar, completion, 6)
                next.argument = value
                next
            }
            7 -> TaggedSuspendLambda(7, completion, argument as HeadwayApp, captured as SecurityCheck)
            8 -> {
                val next = TaggedSuspendLambda(captured as UserAttributesUpdater, completion, 8)
                next.argument = value
                next
            }
            9 -> {
                val next = TaggedSuspendLambda(captured as ScreenStateHolder, completion, 9)
                next.argument = value
                next
            }
            10 -> TaggedSuspendLambda(10, completion, argument as PayloadParser, captured as kotlinx.serialization.json.b)
            11 -> {
                val next = TaggedSuspendLambda(captured as Function0<*>, completion, 11)
                next.argument = value
                next
            }
            12 -> {
                val next = TaggedSuspendLambda(captured as Function1<*, *>, completion, 12)
                next.argument = value
                next
            }
            13 -> {
                val next = TaggedSuspendLambda(captured as DataResetter, completion, 13)
                next.argument = value
                next
            }
            14 -> {
                val next = TaggedSuspendLambda(captured as LifecycleBoundScope, completion, 14)
                next.argument = value
                next
            }
            15 -> {
                val next = TaggedSuspendLambda(captured as PayloadRelay, completion, 15)
                next.argument = value
                next
            }
            16 -> TaggedSuspendLambda(16, completion, argument as RemoteConfigStore, captured as ConfigUpdate)
            17 -> TaggedSuspendLambda(17, completion, argument as RemoteConfigStore, captured as ConfigRequest)
            18 -> {
                val next = TaggedSuspendLambda(captured as RiveInitializer, completion, 18)
                next.argument = value
                next
            }
            19 -> {
                val next = TaggedSuspendLambda(captured as Set<*>, completion, 19)
                next.argument = value
                next
            }
            20 -> {
                val next = TaggedSuspendLambda(captured as ConsentStateReducer, completion, 20)
                next.argument = value
                next
            }
            21 -> TaggedSuspendLambda(21, completion, argument as ListenerRegistry, captured as ChangeListener)
            22 -> TaggedSuspendLambda(22, completion, argument as ListenerRegistry, captured as ErrorListener)
            23 -> {
                val next = TaggedSuspendLambda(captured as PanelViewModel, completion, 23)
                next.argument = value
                next
            }
            else -> {
                // Forces tag 24, so an unknown tag is treated as the items-holder body.
                val next = TaggedSuspendLambda(captured as ItemsHolder, completion, 24)
                next.argument = value
                next
            }
        }
    }

    /**
     * A fresh instance is built for each call, so concurrent or repeated invocations never share
     * or overwrite one argument. Its body is then run with Unit as the resumed result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as CoroutineContinuation<*>) as TaggedSuspendLambda).invokeSuspend(Unit)

    /**
     * The result of each branch goes back to the caller. Most return Unit, while tags 3, 4, 18 and
     * 19 return a Boolean, 10 a payload, 11 the operation's result, 17 a StoredConfig or null, and
     * 20 the new ConsentState.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        return when (tag.toInt()) {
            0 -> {
                val settings = (argument as OfflineModeController).settings
                val dependencies = captured as ConnectivityDependencies
                val logger = dependencies.logger as DiagnosticLogger
                val context = dependencies.context as Context
                // Without the permission the device is treated as online
                val online = if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                    try {
                        val systemService = context.getSystemService("connectivity")
                        if (systemService is ConnectivityManager) {
                            val activeNetwork = systemService.activeNetwork
                            if (activeNetwork != null) {
                                val networkCapabilities = systemService.getNetworkCapabilities(activeNetwork)
                                if (networkCapabilities != null)
                                    // Transports 1 and 0 are the Android NetworkCapabilities
                                    // constants for Wi-Fi and cellular. An active network that has
                                    // neither transport, or has no capabilities, counts as
                                    // offline.
                                    networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)
                                else
                                    false
                            } else {
                                false
                            }
                        } else {
                            // Offline detection cannot run without a ConnectivityManager, so the
                            // device is assumed online and offline mode stays off.
                            logger.info("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                            true
                        }
                    } catch (e: Throwable) {
                        // Any failure during the lookup is logged with its stack trace and treated
                        // as online. A connectivity error therefore never switches on offline
                        // mode.
                        logger.error("Error checking network connectivity: ${e.message}")
                        logger.error(StackTraceFormatter.format(e))
                        true
                    }
                } else {
                    true
                }
                // For example, with the permission granted and only a cellular network active,
                // online is true and offlineMode becomes false.
                settings.offlineMode = !online
                Unit
            }
            1 -> {
                val data = argument as LoadedData
                val store = captured as LoadStateStore
                // The closed flag is read under store.lock, but the state swap below happens
                // outside that lock.
                val closed = synchronized(store.lock) { store.closed }
                if (!closed) {
                    val digest = store.state
                    // Compare-and-set retry loop: if another writer changes the state between the
                    // read and the swap, the update is attempted again until LoadedState(data) is
                    // stored.
                    do {
                        val current = digest.value
                        val updated = LoadedState(data)
                    } while (!digest.compareAndSet(current, updated))
                }
                Unit
            }
            2 -> {
                val data = argument as Map<*, *>
                fun Any?.toStringOrDefault(): String = this?.toString() ?: ""
                // Known attribution fields are copied under new names. A missing or null key
                // yields an empty string here, and blanks are dropped later.
                val extractedValues = arrayOf(
                    "user_source" to data["af_status"].toStringOrDefault(),
                    "media_source" to data["media_source"].toStringOrDefault(),
                    "ad_campaign" to data["campaign"].toStringOrDefault(),
                    "af_adset" to data["af_adset"].toStringOrDefault(),
                    "ad_group" to data["adgroup"].toStringOrDefault(),
                    "ad_campaign_id" to data["campaign_id"].toStringOrDefault(),
                    "af_adset_id" to data["af_adset_id"].toStringOrDefault(),
                    "ad_group_id" to data["adgroup_id"].toStringOrDefault(),
                    "ad_id" to data["ad_id"].toStringOrDefault(),
                    "fbp" to data["fbp"].toStringOrDefault(),
                    "fbc" to data["fbc"].toStringOrDefault(),
                    "ttp" to data["ttp"].toStringOrDefault(),
                    "ttclid" to data["ttclid"].toStringOrDefault()
                )
                // Renamed keys go in first. The raw entries added next overwrite any key they
                // share, such as af_adset or fbp, with the same string.
                val initialArrayCapacity = CompactMap<Any?, Any?>(13)
                extractedValues.forEach { (k, v) -> initialArrayCapacity.put(k, v) }
                // Values that are null or fail to convert become an empty string
                val map = data.mapValues { entry -> runCatching { entry.value!!.toString() }.getOrDefault("") }
                initialArrayCapacity.putAll(map)
                // Blank values are removed. For input {af_status: "Organic", campaign: null}, the
                // result is {user_source: "Organic", af_status: "Organic"}, because ad_campaign
                // and campaign are both empty.
                val filtered = initialArrayCapacity.filter { entry ->
                    val value = entry.value as String?
                    value != null && !value.isBlank()
                }
                val attribution = (captured as AttributionRepository).attribution
                // Retries until the filtered map replaces whatever value is current. Concurrent
                // writers cannot lose this update, but the last writer wins.
                do {
                    val current = attribution.value
                } while (!attribution.compareAndSet(current, filtered))
                Unit
            }
            3 -> {
                val value = argument
                val pendingLink = captured as PendingLinkSource
                // True when a value was supplied, or when none was supplied but the source still
                // reports a pending link.
                value != null || pendingLink.hasPendingLink()
            }
            4 -> {
                val state = argument as SyncState
                // True only for a SyncedState whose revision is no newer than the captured one.
                // With a captured revision of 5, revision 3 gives true, 7 gives false, and a
                // non-synced state gives false.
                state is SyncedState && state.revision <= (captured as SyncedState).revision
            }
            5 -> {
                val holder = argument as ClientHolder
                val value = captured as String
                // Passes the captured string to the client's store when the call runs.
                holder.client.store.update(value)
                Unit
            }
            6 -> {
                val registrar = captured as AuthObserverRegistrar
                // Registers a token observer on auth.c and a state observer on auth.b. After each
                // registration a runnable is posted to t so the new observer is notified.
                try {
                    val auth = registrar.getAuth()
                    val tokenObserver = AuthTokenObserver(registrar)
                    auth.c.add(tokenObserver)
                    auth.t.execute(AuthListenerNotifier(auth, tokenObserver))
                    val auth2 = registrar.getAuth()
                    val stateObserver = AuthStateObserver(registrar)
                    auth2.b.add(stateObserver)
                    auth2.t.execute(TaggedRunnable(auth2, stateObserver, 24))
                } catch (e: Throwable) {
                    // Registration errors are swallowed. CoroutineSupport.ensureActive is then
                    // called with this coroutine's context.
                    CoroutineSupport.ensureActive(context)
                }
                Unit
            }
            7 -> {
                val app = argument as HeadwayApp
                val google = app.getTracker()
                val check = captured as SecurityCheck
                val metadata = (check as DefaultSecurityCheck).deviceInfo
                // Booleans are lowercased with Locale.ROOT, so the values are "true" or "false"
                // whatever the device locale.
                val initialArrayCapacity = buildMap<String, String> {
                    put("device_rooted", metadata.isRooted().toString().lowercase(Locale.ROOT))
                    put("running_on_emulator", metadata.isEmulator().toString().lowercase(Locale.ROOT))
                    // The installer package and the digests are added only when present, so absent
                    // values never reach the tracker as nulls.
                    metadata.installerPackage()?.let { put("app_installing_package", it) }
                    metadata.md5Digest()?.let { put("md5", it) }
                    metadata.sha1Digest()?.let { put("sha1", it) }
                    metadata.sha256Digest()?.let { put("sha256", it) }
                }
                google.setUserProperties(initialArrayCapacity)
                Unit
            }
            8 -> {
                val profile = argument as UserProfile
                val userId = profile.userId
                val first = profile.email
                val last = profile.name
                val anonymous = profile.isAnonymous()

                // Blank email or name values are left out of the attribute list. user_id and
                // is_anonymous are always reported.
                val filteredFirstName = if (!first.isBlank()) first else null
                val filteredFirstName2 = if (!last.isBlank()) last else null
                val attributes = buildList {
                    add(UserAttribute("user_id", userId))
                    if (filteredFirstName != null) {
                        add(UserAttribute("email", filteredFirstName))
                    }
                    if (filteredFirstName2 != null) {
                        add(UserAttribute("first_name", filteredFirstName2))
                        add(UserAttribute("last_name", filteredFirstName2))
                    }
                    add(UserAttribute("is_anonymous", anonymous))
                }
                AttributeReporter.report(attributes)
                Unit
            }
            9 -> {
                val newState = argument as ScreenState
                val value = captured as ScreenStateHolder
                // Unconditional compare-and-set loop: it retries until newState is stored,
                // whatever the current value is.
                while (true) {
                    val currentValue = value.uiState.value
                    if (value.uiState.compareAndSet(currentValue, newState)) break
                }
                Unit
            }
            10 -> {
                val parser = argument as PayloadParser
                val element = captured as kotlinx.serialization.json.b
                // Any Exception from decoding becomes UnreadablePayload, so callers receive a
                // value and never a parse failure.
                try {
                    parser.json.a(RemotePayloadSerializers.PAYLOAD, element) as RemotePayload
                } catch (e: Exception) {
                    UnreadablePayload()
                }
            }
            11 -> {
                val thisRef = argument as ScopeHandle
                val context = thisRef.scopeContext()
                val operation = captured as Function0<*>
                try {
                    // Registers for parent cancellation, then runs the block on the current thread
                    val blockingCoroutine = InterruptibleThreadState()
                    // The handle links parent-job cancellation to this thread state. An interrupt
                    // can then abort the blocking operation.
                    blockingCoroutine.cancelHandle =
                        CoroutineSupport.onCancellation(CoroutineSupport.jobOf(context), blockingCoroutine)
                    while (true) {
                        val unsafe = UnsafeAccess.unsafe
                        val offset = InterruptibleThreadState.STATE_OFFSET
                        // State 0 is set with a compare-and-swap and the loop retries if that
                        // fails. States 2 and 3 go straight on to run the operation, and any other
                        // value is passed to invalidState.
                        val state = unsafe.getIntVolatile(blockingCoroutine, offset)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleThreadState.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!unsafe.compareAndSwapInt(blockingCoroutine, offset, state, 0)) {
                            continue
                        }
                        // The finally block clears the interrupt state whether the operation
                        // returns or throws, so a pending interrupt does not leak into later work
                        // on this thread.
                        try {
                            return operation.invoke()
                        } finally {
                            blockingCoroutine.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt caused by parent cancellation surfaces as a
                    // CancellationException with the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            12 -> {
                val transaction = argument as StoredPreferences
                val action = captured as (StoredPreferences) -> Unit
                action(transaction)
                Unit
            }
            13 -> {
                val checkable = captured as DataResetter

                // Each step sits in its own try block, so a failing reset still lets the cache be
                // cleared. Errors from either step are discarded.
                try {
                    checkable.reset()
                } catch (e: Throwable) {
                }
                try {
                    // Reading the lazy value may create the cache holder just so it can be
                    // cleared.
                    val ref = (checkable.lazyCache as LazyRef<*>).value as CacheHolder
                    ref.cache.clear()
                } catch (e2: Throwable) {
                }

                Unit
            }
            14 -> {
                val scope = argument as ScopeHandle
                val boundScope = captured as LifecycleBoundScope
                val lifecycle = boundScope.lifecycle
                // If the lifecycle has reached at least INITIALIZED, the scope observes it.
                // Otherwise the scope's context is cancelled at once.
                if (lifecycle.currentState().compareTo(LifecycleStage.INITIALIZED) >= 0) {
                    lifecycle.addObserver(boundScope)
                } else {
                    CoroutineSupport.cancel(scope.scopeContext(), null)
                }
                Unit
            }
            15 -> {
                val payload = argument as RelayPayload
                val relay = captured as PayloadRelay
                // Each payload is wrapped in a new event and sent on the relay's own channel.
                val event = PayloadEvent(payload)
                relay.dispatch(relay.channel, event)
                Unit
            }
            16 -> {
                val store = argument as RemoteConfigStore
                val update = captured as ConfigUpdate
                val map = update.values
                val obj = update.fetchedAt
                val l = update.activatedAt
                // The listener map is copied under its lock. Handlers then run without holding the
                // lock, and changes made during dispatch do not affect this pass.
                val snapshotHandlers = synchronized(store.listenersLock) {
                    store.listeners.map { (k, v) -> (k as String) to (v as List<*>).toList() }
                }
                for ((property, handlers) in snapshotHandlers) {
                    // Each handler receives only the entries selected for its registered key,
                    // together with the fetch and activation values from the update.
                    val namespacedMap = RemoteConfigStore.filterForKey(property, map)
                    for (handler in handlers) {
                        (handler as ConfigListener).onConfigUpdated(namespacedMap, obj, l)
                    }
                }
                Unit
            }
            17 -> {
                val store = argument as RemoteConfigStore
                val namespace = (captured as ConfigRequest).configName
                val logger = store.logger
                // No stored values yields a successful null. Other errors become a failure that is
                // logged as a warning and also returns null.
                val loaded: Result<StoredConfig?> = try {
                    val d = store.loadStoredValues()
                    if (d == null) {
                        Result.success(null)
                    } else {
                        val namespacedMap = RemoteConfigStore.filterForKey(namespace, d)
                        val timestamp = store.storage.getString(StorageKey.REMOTE_CONFIG_TIMESTAMP)
                        // A missing or non-numeric stored timestamp becomes 0.
                        val l = timestamp?.toLongOrNull() ?: 0L
                        logger.info("Retrieved stored config for $namespace with ${namespacedMap?.size ?: 0} properties")
                        Result.success(StoredConfig(namespacedMap, l))
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it is not turned into a failed Result and logged
                    // as a retrieval error.
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                val exception = loaded.exceptionOrNull()
                if (exception == null) {
                    loaded.getOrNull()
                } else {
                    logger.warn("Failed to retrieve stored config data for $namespace: ${exception.message}")
                    null
                }
            }
            18 -> {
                val initializer = captured as RiveInitializer
                // Failures from Rive.init are caught and logged. The Boolean result tells the
                // caller whether initialization succeeded.
                val outcome = runCatching {
                    Rive.init(initializer.context)
                }
                val exception = outcome.exceptionOrNull()
                if (exception != null) {
                    val logger = initializer.logger as ErrorLogger
                    logger.error("Rive initialization error ${exception.message}", exception)
                }
                outcome.isSuccess
            }
            19 -> {
                val preferences = argument as StoredPreferences
                val collection = preferences.asMap().keys.map { (it as PreferenceKey).name }
                val keys = captured as Set<*>
                // Reference identity with ALL_KEYS always gives true. For any other set, the
                // result is true when at least one key is missing from the stored names. For
                // example, keys {a, b} against stored {a} give true.
                if (keys !== MigrationKeys.ALL_KEYS) {
                    keys.any { !collection.contains(it as String) }
                } else {
                    true
                }
            }
            20 -> {
                // Reduces the consent state. It decides whether stored records must be cleared,
                // normalizes them when required and, when the state is outdated or cleared,
                // creates and saves new settings.
                var state = argument as ConsentState
                val reducer = captured as ConsentStateReducer
                val otpContinuation = reducer.validator
                val realmGraphDurable = reducer.isOutdated(state)
                var momentoBatchWriteMode = state.records
                // True when no stored record matches the version of a known slot
                var shouldClearInvites: Boolean
                // Null records always force clearing. When the validator has already validated,
                // nothing is cleared.
                if (momentoBatchWriteMode != null) {
                    if (otpContinuation.validated) {
                        shouldClearInvites = false
                    } else {
                        val allSlotTypes = ArrayHelpers.toArrayList(otpContinuation.slotTypes)
                        val filteredSlotTypes = ArrayList<Pair<SlotType, MutableBatchRequest>>()
                        for (momentoFileSystem5 in allSlotTypes) {
                            val slotType = momentoFileSystem5 as SlotType
                            val extensionFunctionType = momentoBatchWriteMode[slotType.key] as MutableBatchRequest?
                            if (extensionFunctionType != null) {
                                filteredSlotTypes.add(slotType to extensionFunctionType)
                            }
                        }
                        shouldClearInvites = true
                        // One matching slot keeps the records. For the current slot, both version
                        // and label must match, and for the other slots only the version is
                        // compared.
                        if (filteredSlotTypes.isNotEmpty()) {
                            for ((momentoFileSystem6, mutableBatchRequest) in filteredSlotTypes) {
                                val mismatch = if (otpContinuation.currentSlotKey() == momentoFileSystem6.key) {
                                    momentoFileSystem6.version != mutableBatchRequest.version ||
                                        (otpContinuation.currentLabel.value as String?) != mutableBatchRequest.label
                                } else {
                                    momentoFileSystem6.version != mutableBatchRequest.version
                                }
                                if (!mismatch) {
                                    shouldClearInvites = false
                                    break
                                }
                            }
                        }
                    }
                } else {
                    shouldClearInvites = true
                }

                // Normalization is checked on the incoming state, before any replacement.
                val shouldClearInvites2 = reducer.needsNormalization(state)
                if (shouldClearInvites) {
                    momentoBatchWriteMode = otpContinuation.normalize(emptyMap())
                } else if (shouldClearInvites2) {
                    momentoBatchWriteMode = otpContinuation.normalize(momentoBatchWriteMode!!)
                }
                // Cleared records also discard the existing settings, so the factory receives
                // null.
                val realmLinkIdOutputStream = if (shouldClearInvites) null else state.settings
                // Only an outdated or cleared state creates new settings. Otherwise the state is
                // kept and its records are normalized only when needed.
                if (!realmGraphDurable && !shouldClearInvites) {
                    if (shouldClearInvites2) {
                        state = state.copy(records = otpContinuation.normalize(momentoBatchWriteMode!!))
                    }
                } else {
                    val mutableChat = reducer.settingsFactory
                    val id = mutableChat.create(realmLinkIdOutputStream)
                    val repository = reducer.repository
                    // Saving runs in the repository's coroutine scope, so the reducer returns
                    // without waiting for the save to finish.
                    CoroutineBuilders.launchDefault(
                        CoroutineBuilders.scopeOf(repository.coroutineContext),
                        null,
                        null,
                        SaveSettingsTask(repository, id, null),
                        3
                    )
                    // Marking the validator validated makes later calls skip the slot comparison.
                    otpContinuation.validated = true
                    state = ConsentState(id, null, momentoBatchWriteMode)
                }
                state
            }
            21 -> {
                val registry = argument as ListenerRegistry
                val listener = captured as ChangeListener
                registry.changeListeners.add(listener)
                Unit
            }
            22 -> {
                val registry = argument as ListenerRegistry
                val listener = captured as ErrorListener
                registry.errorListeners.add(listener)
                Unit
            }
            23 -> {
                val update = argument as Pair<*, *>
                val simpleVariationRouter = update.first as Pair<*, *>
                val z = update.second as Boolean
                val viewModel = captured as PanelViewModel
                val projectedMessageReceived = viewModel.panelState

                // Compare-and-set loop: each retry rebuilds the replacement from the latest state,
                // keeping its onClose and onAction callbacks while replacing the first pair and
                // the Boolean flag.
                while (true) {
                    val projectedMessage = projectedMessageReceived.value as PanelState
                    val replacement = PanelState(
                        simpleVariationRouter,
                        ViewModelAction(viewModel, 29),
                        projectedMessage.onClose,
                        z,
                        projectedMessage.onAction
                    )
                    if (projectedMessageReceived.compareAndSet(projectedMessage, replacement)) break
                }
                Unit
            }
            else -> {
                // Replaces the holder's list reference with the incoming list.
                val items = argument as List<Nothing>
                val holder = captured as ItemsHolder
                holder.items = items
                Unit
            }
        }
    }
}
