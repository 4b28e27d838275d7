/*
 * Runs engine requests as coroutines on the IO dispatcher under a lazily built supervisor job, and
 * can be closed. runRequest makes a job per call, ties it to the caller's cancellation, runs
 * execute in async and awaits its value. close completes the supervisor job once, guarded by a
 * compare-and-swap on a volatile flag found through its field offset.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

abstract class ClosableCoroutineScope : CoroutineScope, Closeable {

    @Volatile
    private var closed = 0

    @JvmField
    @Volatile
    var `clientRefCount$internal` = 0

    internal val ioContext by lazy {
        Dispatchers.IO
    }
    override val coroutineContext: CoroutineContext by lazy {
        SupervisorJob() + ioContext
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun runRequest(request: EngineRequest): Any? {
        // The call job is a child of the request's execution job, so cancelling that job cancels
        // this call.
        val callJob = Job(request.executionJob as Job)
        // callJob comes after the scope's context in the sum, so it replaces the SupervisorJob and
        // the async below runs under callJob.
        val callContext = coroutineContext + callJob + CallContextDefaults.element

        // a cancelled caller cancels the request job as well
        currentCoroutineContext()[Job]?.let { callerJob ->
            val handle = callerJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
                if (cause != null) callJob.cancel()
            }
            callJob.invokeOnCompletion { handle.dispose() }
        }

        val deferred = async(callContext + CallContextElement(callContext)) {
            execute(request)
        }
        return deferred.await()
    }

    override fun close() {
        // Only the first call moves the flag from 0 to 1; later calls leave the job alone.
        if (UnsafeHolder.unsafe.compareAndSwapInt(this, CLOSED_OFFSET, 0, 1)) {
            (coroutineContext[Job] as? CompletableJob)?.complete()
        }
    }

    internal companion object {

        // The field names are looked up by reflection and must match the declarations above
        private val CLOSED_OFFSET: Long
        private val CLIENT_REF_COUNT_UPDATER: AtomicIntegerFieldUpdater<ClosableCoroutineScope>

        init {
            CLOSED_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(
                ClosableCoroutineScope::class.java.getDeclaredField("closed")
            )
            CLIENT_REF_COUNT_UPDATER = AtomicIntegerFieldUpdater
                .newUpdater(ClosableCoroutineScope::class.java, "clientRefCount\$internal")
        }
    }
}
