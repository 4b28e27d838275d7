/*
 * Republishes RxJava's shared no-op Action, no-op Consumer and identity Function as static fields,
 * so Java and Kotlin callers share one instance of each.
 */
package unnamed

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's shared no-op callbacks and identity function. */
object RxFunctions {
    @JvmField
    val EMPTY_ACTION: Action = Functions.EMPTY_ACTION

    @JvmField
    val EMPTY_CONSUMER: Consumer<Any> = Functions.emptyConsumer()

    @JvmField
    val IDENTITY: Function<Any, Any> = Functions.identity()

    /**
     * Kotlin-style getters that return the very same instances as the fields above.
     */
    val emptyAction: Action get() = EMPTY_ACTION

    val emptyConsumer: Consumer<Any> get() = EMPTY_CONSUMER
}
