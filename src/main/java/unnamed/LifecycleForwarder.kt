/*
 * Holds three coroutine jobs: relaying queued activity lifecycle events to an analytics plugin
 * held by a weak reference, starting an image request through a LiveQueryView interceptor chain,
 * and running a recomposer. The recomposer path claims a CacheStore by recording its job as the
 * runner under cache.lock. It then registers a global observer, adds its effect strategy to a
 * shared RunnerSet, invalidates pending scopes and runs the flush task. A finally block hands off
 * to cleanup, which releases the runner and removes the strategy.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.ScopeUpdateScope
import com.amplitude.android.plugins.AndroidLifecyclePlugin
import java.lang.ref.WeakReference
import kotlin.collections.CollectionsKt

object LifecycleForwarder {
    @JvmStatic
    suspend fun forwardActivityEvents(
        channel: EventChannel,
        pluginRef: WeakReference<AndroidLifecyclePlugin>,
        application: Application,
        callbacks: ActivityEventCallbacks
    ) {
        val it = CollectorIterator(channel)
        while (it.hasNext()) {
            // Each event is taken from the channel before the plugin is checked, so the event that
            // finds the plugin collected is dropped.
            val event = it.next() as ActivityEvent
            val plugin = pluginRef.get()
            if (plugin == null) {
                // The plugin is gone, so stop listening and release the channel.
                application.unregisterActivityLifecycleCallbacks(callbacks)
                CommonUtils4.cancelQuietly(channel)
                return
            }
            // The activity is also held weakly; if it has been collected, only this event is
            // skipped and the loop keeps running.
            val activity = event.activity.get() ?: continue
            when (event.kind.ordinal) {
                0 -> plugin.onActivityCreated(activity, activity.intent?.extras)
                1 -> plugin.onActivityStarted(activity)
                2 -> plugin.onActivityResumed(activity)
                // Ordinal 3 is consumed with no plugin call.
                3 -> {}
                4 -> plugin.onActivityStopped(activity)
                5 -> plugin.onActivityDestroyed(activity)
            }
        }
    }

    @JvmStatic
    suspend fun startRelay(request: ImageRequest, loader: ImageLoader, spec: QuerySpec, strategy: CompositionStrategy, view: View2?): Any? {
            val strategy1 = strategy
            val consumer = loader.components.interceptors
            // Builds the chain at position 0 over the loader's interceptors. The request goes in
            // two argument positions, and the last flag is true only when a view is given.
            val view2  = LiveQueryView(request, consumer,
                0, request, spec, strategy1, view != null)
            return (view2.proceedChain())
    }

    @JvmStatic
    suspend fun runRecomposer(scope: CoroutineScope3, cache: CacheStore, flushSuspend: CacheFlushSuspend, holder: FlowCollector4) {
        val optionalContext = CoroutineHelper.jobOf(scope.coroutineContext())
        synchronized(cache.lock) {
            cache.failure?.let { throw it }
            val state = cache.state.value as ComposerState
            // Any state ordered at or below ShuttingDown rejects the start.
            if (state.compareTo(ComposerState.ShuttingDown) <= 0) {
                throw IllegalStateException("Recomposer shut down")
            } else if (cache.runner != null) {
                throw IllegalStateException("Recomposer already running")
            } else {
                // Claims the cache for this coroutine's job; cleanup later clears the claim only
                // if it still matches this job.
                cache.runner = optionalContext
                if (cache.pendingResume() != null) {
                    ComposerErrors.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
        }
        val listener = ControlSelectListener(cache, 9.toByte())
        GlobalRegistry.advance(GlobalRegistry.emptyAction)
        synchronized(GlobalRegistry.lock) {
            // Replaced while holding GlobalRegistry.lock, so concurrent registrations cannot
            // overwrite each other's observer lists.
            GlobalRegistry.observers = CollectionsKt.V(listener, GlobalRegistry.observers)
        }
        val dispatcher = DispatchingCallback(listener, 19.toByte())
        val strategy = cache.effectStrategy
        do {
            val previous = CacheStore.runningState.value as RunnerSet
            val next = previous.adding(strategy)
        } while (previous !== next && !CacheStore.runningState.compareAndSet(previous, next))
        try {
            // Copies the compositions under the lock, so the loop below runs without holding it.
            val pendingCopy = synchronized(cache.lock) { cache.compositionsSnapshot() }
            var index = 0
            val size = pendingCopy.size
            while (index < size) {
                val handoff = pendingCopy[index]
                val iterator = handoff.table.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // Only ScopeUpdateScope entries are invalidated; other entries are skipped,
                    // and so are scopes with no owner.
                    val update = entry as? ScopeUpdateScope
                    if (update != null) {
                        update.owner?.invalidate(update, null)
                    }
                }
                ++index
            }
            CoroutineLauncher.withScope(
                SuspendTask2(
                    21.toByte(), null,
                    flushSuspend,
                    holder
                ))
        } finally {
            dispatcher.registerListener()
            cleanup(cache, optionalContext)
        }
    }

    private fun cleanup(cache: CacheStore, optionalContext: OptionalContext) {
        synchronized(cache.lock) {
            // Clears the runner only when it is still this call's context, so a runner set by
            // another call is left in place.
            if (cache.runner === optionalContext) {
                cache.runner = null
            }
            if (cache.pendingResume() != null) {
                ComposerErrors.fail("called outside of runRecomposeAndApplyChanges")
            }
        }
        val strategy = cache.effectStrategy
        // Removes the strategy with the same retry-until-compareAndSet rule as the add loop.
        do {
            val previous = CacheStore.runningState.value as RunnerSet
            val next = previous.removing(strategy)
        } while (previous !== next && !CacheStore.runningState.compareAndSet(previous, next))
    }
}
