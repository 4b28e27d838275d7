/*
 * Each subscription wraps the source as an Observable and passes every mapped item, then
 * completion or error, to the observer, so each subscriber subscribes to the source on its own.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/** Observable.map: each item goes through mapper. The kind only tells the call sites apart. */
class MappedStream<T : Any, R : Any>(
    @JvmField val source: ObservableSource<out T>,
    @JvmField val mapper: Function<in T, out R>,
    @JvmField val kind: Int
) : Observable<R>() {

    /**
     * Kind defaults to 0, not 1 as in the Maybe and Single variants.
     */
    constructor(source: ObservableSource<out T>, mapper: Function<in T, out R>) : this(source, mapper, 0)

    constructor(source: ObservableSource<out T>, mapper: (T) -> R) : this(source, Function { mapper(it) }, 0)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in R>) {
        // The casts only drop variance so the generic calls compile; they are erased and check
        // nothing at runtime.
        wrap(source as ObservableSource<T>).map(mapper as Function<T, R>).subscribe(observer as Observer<R>)
    }
}
