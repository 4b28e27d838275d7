/*
 * Adapts one object to many callback interfaces: each override casts receiver to the type it needs
 * and, where call sites share an interface, branches on kind, so a mismatched receiver fails with
 * ClassCastException only when the callback runs. onResult stores an app-check token source in
 * appCheckRef, which then with kind 26 reads later when gathering tokens for a call. The other
 * then branch applies a fetched remote-config result, and onFailure reschedules a refresh with a
 * growing delay.
 */
package unnamed

import android.util.SparseArray
import android.view.View
import android.widget.EditText

import androidx.core.widget.NestedScrollView

import app.rive.runtime.kotlin.core.CDNAssetLoader

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException

// One callback object serving many call sites; [kind] selects the behaviour.
class DispatchingCallback(val receiver: Any?, val kind: Byte) : ProviderHandler,
        AssetCallback,
        TrackInfoFactory,
        OffsetCalculator,
        SuccessContinuation<Any?, Any?>,
        ValueSupplier,
        OnFailureListener,
        TimeConverter,
        ValueListener,
        OnSuccessListener<Any?>,
        Callback,
        Continuation<Any?, Any?>,
        InsetsListener {

    /**
     * Each secondary constructor keeps one argument as receiver and fixes kind to the branch that
     * argument's type is cast for: 13, 14 and 15 in invoke, 26 in then.
     */
    constructor(eventInfo: EventInfo, counters: DecoderStats) : this(counters, 13.toByte())

    constructor(
        eventInfo: EventInfo,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(loadData, 14.toByte())

    constructor(eventInfo: EventInfo, output: Any?, renderTimeMs: Long) : this(output, 15.toByte())

    constructor(functions: FunctionsClient, options: CallOptions) : this(functions, 26.toByte())

    /**
     * Stores the source that then with kind 26 reads from its provider's appCheckRef; while that
     * reference is empty, that branch uses a completed null task instead of fetching an app-check
     * token.
     */
    override fun onResult(provider: Result2) {
        val contextProvider = receiver as ContextProvider
        val tokenSource = provider.get() as AppCheckTokenSource
        contextProvider.appCheckRef.set(tokenSource)
        (tokenSource as AppCheckClient).addTokenListener(AppCheckTokenListener())
    }

    override fun accept(result: AssetLoadResult) {
        CDNAssetLoader.a(receiver as CDNAssetLoader, result)
    }

    /**
     * Builds one TrackCandidate per track in index order; formatSupport is read at each track
     * index, so it needs at least group.length entries or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun createTrackInfos(rendererIndex: Int, group: TrackGroupInfo, formatSupport: IntArray): TrackList {
        val params = receiver as TrackSelectionParams
        val builder = TrackLists.builder()
        for (trackIndex in 0..<group.length) {
            builder.add(TrackCandidate(rendererIndex, group, trackIndex, params, formatSupport[trackIndex]))
        }
        return builder.build()
    }

    override fun calculateOffset(size: Int, layoutDirection: ViewHolder): Int {
        return (receiver as AlignmentRule).align(0, size)
    }

    /**
     * Multiplying before dividing keeps fractional seconds: 2,500,000 µs at a sampleRate of 44,100
     * gives 110,250, and 500 µs gives 22 after integer division. The result is passed to
     * MathUtil.constrain with bounds 0 and totalSamples - 1.
     */
    override fun convertTime(timeUs: Long): Long {
        val info = receiver as StreamInfo
        return MathUtil.constrain((timeUs * info.sampleRate) / TimeUnit.SECONDS.toMicros(1L), 0, info.totalSamples - 1)
    }

    override fun get(): Service {
        val holder = receiver as ServiceHolder
        return when (kind) {
            0.toByte() -> holder.factory.create()
            else -> holder.factory.create()
        }
    }

    /**
     * The equality check means only a new scale is stored and triggers invalidate(false).
     */
    override fun onScaleChanged(f: Float) {
        val state = (receiver as ScaleBinding).state
        if (state.scale == f) {
            return
        }
        state.scale = f
        state.invalidate(false)
    }

    /**
     * Any kind other than 13, 14, 15, 20 and 21 falls to onParameters, with receiver cast to
     * PlayerParameters.
     */
    override fun invoke(o: Any?) {
        val target = receiver
        when (kind) {
            13.toByte() -> {
                target as DecoderStats
                o as MetricsListener
                // Added rather than assigned, so repeated events accumulate totals on the
                // listener.
                o.droppedFrames += target.droppedBuffers
                o.playedFrames += target.renderedBuffers
            }

            14.toByte() -> {
                target as LoadData
                o as MetricsListener
                o.ioErrorType = target.dataType
            }

            15.toByte() -> {
                o as AnalyticsCallback
            }

            20.toByte() -> { (o as PlayerListener).onUpdate(target as PlayerUpdate) }
            21.toByte() -> { (o as PlayerListener).onStateValue((target as PlayerStateHolder).state.value) }
            else -> (o as PlayerListener).onParameters(target as PlayerParameters)
        }
    }

    override fun onFailure(e: Exception) {
        val scheduler = receiver as RefreshScheduler
        scheduler.cancel()
        // Exponential backoff starting at 30 seconds, capped at 960 seconds.
        scheduler.delaySeconds = if (scheduler.delaySeconds == -1L) 30L else { if (scheduler.delaySeconds * 2 < 960L) scheduler.delaySeconds * 2 else 960L }
        // From the -1 marker, successive failures wait 30, 60, 120, 240, 480 and then 960 seconds.
        // 480 * 2 is not below 960, so the cap applies from then on.
        scheduler.pendingRefresh = scheduler.executor.schedule(RefreshTask(scheduler, 1.toByte()), scheduler.delaySeconds, TimeUnit.SECONDS)
    }

    override fun onSuccess(o: Any?) {
        val target = receiver
        when (kind) {
            24.toByte() -> (target as ResultCallback).invoke(o)
            else -> {
                target as FirebaseMessaging
                // A null result returns before anything is recorded and before target.f() runs.
                val update = o as SyncResult? ?: return
                MessagingStore.record(update.payload)
                target.f()
            }
        }
    }

    override fun applyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val target = receiver
        when (kind) {
            5.toByte() -> {
                val fragment = target as ScrollingInputFragment
                // Kinds 5 and 6 share this handling. While type 8 is visible, the scroll view
                // moves to its end, because NestedScrollView clamps 99999 to its scroll range.
                // Otherwise the input loses focus. Insets are returned unconsumed in every branch.
                if (insets.impl.isVisible(8)) {
                    (fragment.scrollViewLazy.value as NestedScrollView)
                        .scrollTo(0, 99999)
                    return insets
                }
                (fragment.inputLazy.value as EditText).clearFocus()
                return insets
            }

            6.toByte() -> {
                val fragment = target as ScrollingFormFragment
                if (insets.impl.isVisible(8)) {
                    (fragment.scrollViewLazy.value as NestedScrollView)
                        .scrollTo(0, 99999)
                    return insets
                }
                (fragment.inputLazy.value as EditText).clearFocus()
                return insets
            }

            7.toByte() -> {
                val fragment = target as PaddedListFragment
                val impl = insets.impl
                val top = impl.getInsets(1).top
                val bottom = impl.getInsets(2).bottom
                // Example: if dpToPx(60) is 180 and the type-1 top inset is 63, the header offset
                // is 243. A header content height of 400, a type-2 bottom of 48 and a dpToPx(16)
                // of 48 give a bottom padding of 496.
                fragment.header().setTopOffset(Dimensions.dpToPx(60) + top)
                val content = fragment.contentLazy.value as View
                val contentBottom = fragment.header().getContentHeight() + bottom
                content.setPadding(
                    content.paddingLeft,
                    content.paddingTop,
                    content.paddingRight,
                    Dimensions.dpToPx(16) + contentBottom
                )
                fragment.updateLayout()
            }

            else -> {
                val fragment = target as InsetsHostFragment
                val controller = fragment.insetsController()
                val systemInsets = insets.impl.getInsets(519)
                // Views are re-padded only when the type-519 insets differ from the stored ones,
                // so identical repeated dispatches do nothing.
                if (controller.currentInsets != systemInsets) {
                    controller.currentInsets = systemInsets
                    val views: SparseArray<*> = controller.paddedViews
                    // Every registered view gets the full inset on all four sides, replacing its
                    // previous padding.
                    for (i in 0..<views.size()) {
                        views.keyAt(i)
                        (views.valueAt(i) as View).setPadding(
                            systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom
                        )
                    }
                }
            }
        }
        return insets
    }

    override fun then(task: Task<Any?>): Any? {
        val target = receiver
        when (kind) {
            // Ignores task. A missing auth or app-check source becomes a completed null task, so
            // whenAll always has two tasks; both continuations run on the provider's executor.
            26.toByte() -> {
                val functions = target as FunctionsClient
                val provider = functions.contextProvider
                val executor = provider.executor
                val authSource = provider.authProvider.get() as AuthTokenSource?
                val authTask: Task<*>
                if (authSource == null) {
                    authTask = Tasks.forResult(null)
                } else {
                    authTask = authSource.fetchAccessToken(false).continueWith(executor, TokenContinuation(9.toByte()))
                }
                val appCheckSource = provider.appCheckRef.get() as AppCheckTokenSource?
                val appCheckTask: Task<*>
                if (appCheckSource == null) {
                    appCheckTask = Tasks.forResult(null)
                } else {
                    val tokenTask = (appCheckSource as AppCheckClient).fetchToken(false)
                    appCheckTask = tokenTask.onSuccessTask(executor, TokenContinuation(provider, 10.toByte()))
                }
                // whenAll fails if either token task fails; onSuccessTask then skips
                // ContextResultContinuation and passes the failure on.
                return Tasks.whenAll(authTask, appCheckTask)
                    .onSuccessTask(executor, ContextResultContinuation(authTask, provider, appCheckTask))
            }

            else -> {
                val client = target as RemoteConfigClient
                var activated = false
                // A failed task returns false without touching cache, storage or experiments.
                // task.result is read only after isSuccessful, because getResult throws on an
                // unsuccessful Task.
                if (task.isSuccessful) {
                    val cache = client.fetchedCache
                    // The cache and the storage are each locked only while they change, and the
                    // two locks are never held together.
                    synchronized(cache) {
                        cache.cachedTask = Tasks.forResult(null)
                    }
                    val storage = cache.storage
                    synchronized(storage) {
                        storage.context.deleteFile(storage.fileName)
                    }
                    val result = task.result as ConfigSnapshot?
                    if (result != null) {
                        val experiments: JSONArray = result.experiments
                        val abTesting = client.abTesting
                        if (abTesting != null) {
                            try {
                                abTesting.replaceAllExperiments(RemoteConfigClient.toExperimentMaps(experiments))
                            } catch (e: JSONException) {
                                // Experiment update failures do not affect activation.
                            } catch (e: ExperimentException) {
                                // Experiment update failures do not affect activation.
                            }
                        }
                        val publisher = client.rolloutsPublisher
                        try {
                            // If createState throws, no subscriber is notified. Otherwise each
                            // subscriber gets its own RolloutsNotifyTask on the executor, all
                            // sharing one state.
                            val state = (publisher.stateFactory as RolloutsStateFactory).createState(result)
                            for (subscriber in publisher.subscribers as Set<RolloutsSubscriber>) {
                                (publisher.executor as Executor).execute(RolloutsNotifyTask(subscriber, state, 8.toByte()))
                            }
                        } catch (e: RemoteConfigException) {
                            // Rollout publishing failures do not affect activation.
                        }
                    }
                    // Set whenever the task succeeded, even if the result was null or the
                    // experiment or rollout update failed.
                    activated = true
                }
                return activated
            }
        }
    }

    /**
     * Ignores o and returns a completed task holding receiver, so chained work continues with that
     * outcome.
     */
    override fun then(o: Any?): Task<Any?> {
        val outcome = receiver as FetchOutcome
        return Tasks.forResult<Any?>(outcome)
    }
}
