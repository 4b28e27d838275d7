package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

/** Flow operators (kotlinx.coroutines) for callers that hold flows untyped, and parcel writing. */
object Flows {
    /** Keys compare equal when they are equal(). */
    @JvmField
    val defaultEquivalence: Function2<Any?, Any?, Boolean> = { old, new -> old == new }

    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    fun collectIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    fun distinct(flow: Flow<*>): Flow<Any?> = flow.distinctUntilChanged()

    /** Drops each value whose key, by [keySelector], is equivalent to the previous value's key. */
    @JvmStatic
    fun distinctBy(flow: Flow<*>, keySelector: Function1<Any?, Any?>, areEquivalent: Function2<Any?, Any?, Boolean>): Flow<Any?> =
        flow.distinctUntilChanged { old, new -> areEquivalent(keySelector(old), keySelector(new)) }

    /** Collects [flow] to its end for a caller that resumes through [continuation]. */
    @JvmStatic
    fun collect(flow: Flow<*>, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { flow.collect() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** MutableSharedFlow(replay, extraBufferCapacity), the arguments left out by [mask] defaulting to 0. */
    @JvmStatic
    fun mutableShared(replay: Int, mask: Int, unused: Any?): MutableSharedFlow<Any?> =
        MutableSharedFlow(if (mask and 1 != 0) 0 else replay)

    @JvmStatic
    fun beginHeader(parcel: Parcel, magic: Int): Int = SafeParcelWriter.beginObjectHeader(parcel)

    @JvmStatic
    fun finishHeader(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)

    @JvmStatic
    fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) = SafeParcelWriter.writeBoolean(parcel, id, value)

    @JvmStatic
    fun writeInt(parcel: Parcel, id: Int, value: Int) = SafeParcelWriter.writeInt(parcel, id, value)

    @JvmStatic
    fun writeIntArray(parcel: Parcel, id: Int, value: IntArray) = SafeParcelWriter.writeIntArray(parcel, id, value, false)

    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable, flags: Int) =
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false)
}
