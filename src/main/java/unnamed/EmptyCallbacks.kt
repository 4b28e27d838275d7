/*
 * Gives Kotlin property names to RxJava's shared no-op Action and Consumer. Every getter returns
 * one of the two fields, so all six names refer to the same two instances.
 */
package unnamed

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's shared no-op action and consumer. */
object EmptyCallbacks {
    @JvmField
    val EMPTY_ACTION: Action = Functions.EMPTY_ACTION

    @JvmField
    val EMPTY_CONSUMER: Consumer<Any> = Functions.emptyConsumer()

    val emptyAction: Action get() = EMPTY_ACTION

    val emptyConsumer: Consumer<Any> get() = EMPTY_CONSUMER

    val action: Action get() = EMPTY_ACTION

    val consumer: Consumer<Any> get() = EMPTY_CONSUMER
}
