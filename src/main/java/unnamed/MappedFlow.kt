package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** Flowable.map: each item goes through mapper. The kind only tells the call sites apart. */
class MappedFlow<T : Any, R : Any>(
    @JvmField val source: Publisher<out T>,
    @JvmField val mapper: Function<in T, out R>,
    @JvmField val kind: Int
) : Flowable<R>() {

    constructor(source: Publisher<out T>, mapper: Function<in T, out R>) : this(source, mapper, 0)

    constructor(source: Publisher<out T>, mapper: (T) -> R, kind: Int) : this(source, Function { mapper(it) }, kind)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(subscriber: Subscriber<in R>) {
        fromPublisher(source as Publisher<T>).map(mapper as Function<T, R>).subscribe(subscriber as Subscriber<R>)
    }
}
