package unnamed

import android.util.Log
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Starts coroutines (kotlinx.coroutines' launch, async, withContext, coroutineScope) for callers
 * that hand in a suspend block as a plain Function2, and a few helpers the same callers use.
 */
object CoroutineLauncher {
    @Suppress("UNCHECKED_CAST")
    private fun <T> block(body: Function2<*, *, *>) = body as suspend CoroutineScope.() -> T

    /** [mask] is kotlin's default-argument mask: its bits say which of context and start default. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, body: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block<Unit>(body),
        )

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, body: Function2<*, *, *>): Job =
        launch(scope, context, start, body, 0)

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, body: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        scope.async(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block(body))

    @JvmStatic
    fun startAsync(scope: CoroutineScope, context: CoroutineContext?, body: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        async(scope, context, body, mask)

    /** Runs [body] with [context] from Java: returns its result, or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun runOn(context: CoroutineContext, body: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { withContext(context, block(body)) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** coroutineScope { body }: its children finish before it returns. */
    @JvmStatic
    suspend fun runScoped(body: Function2<*, *, *>): Any? = coroutineScope(block(body))

    @JvmStatic
    suspend fun withScope(body: Function2<*, *, *>): Any? = coroutineScope(block(body))

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun cancelJob(job: Job, cause: java.util.concurrent.CancellationException?) = job.cancel(cause)

    /** Appends [count] comma-separated SQL parameter placeholders. */
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        for (index in 0 until count) {
            builder.append("?")
            if (index < count - 1) builder.append(",")
        }
    }

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    @JvmStatic
    fun logFailure(tag: String) {
        Log.e(tag, "Task failed")
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** The strings of a JSON array as a set; null for a null array. */
    @JvmStatic
    fun toStringSet(array: JSONArray?): HashSet<String>? {
        if (array == null) return null
        val set = HashSet<String>()
        for (index in 0 until array.length()) set.add(array.getString(index))
        return set
    }
}
