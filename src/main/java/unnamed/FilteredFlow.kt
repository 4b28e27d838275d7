/*
 * Each subscription builds a new filtered chain over source, so subscribing twice subscribes to
 * source twice; the casts only drop the variance of the stored types.
 */
package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** Flowable.filter: only items that pass predicate go on. The kind only tells the call sites apart. */
class FilteredFlow<T : Any>(
    @JvmField val source: Publisher<out T>,
    @JvmField val predicate: Predicate<in T>,
    @JvmField val kind: Int
) : Flowable<T>() {

    constructor(source: Publisher<out T>, predicate: Predicate<in T>) : this(source, predicate, 0)

    /**
     * Wraps the Kotlin lambda in an RxJava Predicate; like the other secondary constructor it sets
     * kind to 0.
     */
    constructor(source: Publisher<out T>, predicate: (T) -> Boolean) : this(source, Predicate { predicate(it) }, 0)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(subscriber: Subscriber<in T>) {
        fromPublisher(source as Publisher<T>).filter(predicate as Predicate<T>).subscribe(subscriber as Subscriber<T>)
    }
}
