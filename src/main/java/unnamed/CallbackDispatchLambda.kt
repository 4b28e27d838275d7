/*
 * Packs many unrelated one-argument callbacks into one class: mode chooses the branch in invoke,
 * target holds the object that branch acts on, and p0 is the callback argument. Each branch casts
 * target and p0 to the types it expects, so a mismatched pair throws ClassCastException. Modes 0
 * and 4 return strings and every other branch returns Unit.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import okhttp3.Call

class CallbackDispatchLambda : Function1<Any?, Any?> {
    val mode: Byte
    var target: Any? = null

    /**
     * Always mode 5, and only the referrer client is kept as target.
     */
    constructor(tracker: ReferrerTracker, referrerClient: InstallReferrerClient) {
        mode = 5
        target = referrerClient
    }

    /**
     * Mode 10 with a null target, so invoke then ignores the Boolean and changes nothing.
     */
    constructor() {
        mode = 10
    }

    constructor(target: Any?, mode: Byte) {
        this.mode = mode
        this.target = target
    }

    override fun invoke(p0: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                // The item is cast to ChatMessage only to check its type; the returned key is the
                // same for every index.
                val index = (p0 as Number).toInt()
                (target as ItemList).get(index) as ChatMessage
                return "ChatBubble"
            }
            1 -> {
                (p0 as PlacementScope).place(target as Placeable, 0, 0)
                return Unit
            }
            2 -> {
                (target as Call).cancel()
                return Unit
            }
            3 -> {
                val details = p0 as SubscriptionDetails
                val viewModel = (target as CancelSubscriptionReasonFragment).screenViewModel()
                viewModel.viewModelScope.launch(block = CancelReasonTask(6, viewModel, details))
                return Unit
            }
            4 -> {
                val category = p0 as LifeCategory
                return (target as Context).getString(category.titleRes)
            }
            5 -> {
                val client = target as InstallReferrerClient
                // runCatching swallows any exception from endConnection, so a failed disconnect
                // never reaches the caller.
                runCatching {
                    client.endConnection()
                }
                return Unit
            }
            6 -> {
                (target as ResultContinuation).resumeWith(Result.success(p0))
                return Unit
            }
            7 -> {
                (target as ScheduledRequest).cancel(false)
                return Unit
            }
            8 -> {
                (target as BackgroundFuture).cancel(false)
                return Unit
            }
            9 -> {
                ((target as Filter).listener as Listener).enabled.set(true)
                return Unit
            }
            10 -> {
                val enabled = p0 as Boolean
                val setter = target as TokenSetter?
                if (setter != null) {
                    setter.enabled = enabled
                }
                return Unit
            }
            11 -> {
                (target as WaitingContinuation).resume(Unit)
                return Unit
            }
            12 -> {
                val cause = p0 as Throwable?
                val waiter = target as PendingWaiter
                // The continuation is cancelled with the given cause, which may be null, and then
                // cleared so a second call cancels nothing.
                val continuation = waiter.continuation
                if (continuation != null) {
                    continuation.cancel(cause)
                }
                waiter.continuation = null
                return Unit
            }
            else -> {
                // Every mode outside 0 to 12 lands here; the transform is applied only while the
                // element is attached.
                val values = (p0 as TransformMatrix).values
                val element = target as LayoutElement
                if (element.isAttached()) {
                    requireOwner(element).applyTransform(element, values)
                }
                return Unit
            }
        }
    }
}
