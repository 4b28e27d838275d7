/*
 * A subscriber gets onSuccess when the single's value passes, onComplete when it fails, and the
 * source's error unchanged; each subscription subscribes to source anew.
 */
package unnamed

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Predicate

/** Single.filter: the value goes on only if it passes predicate, else the Maybe completes empty. */
class FilteredSingle<T : Any>(
    @JvmField val source: SingleSource<out T>,
    @JvmField val predicate: Predicate<in T>,
    @JvmField val kind: Int
) : Maybe<T>() {

    constructor(source: SingleSource<out T>, predicate: Predicate<in T>) : this(source, predicate, 0)

    /**
     * The lambda form; kind is 0 here, as in the other secondary constructor. E.g. a predicate {
     * it > 0 } over a single of -1 completes the Maybe empty.
     */
    constructor(source: SingleSource<out T>, predicate: (T) -> Boolean) : this(source, Predicate { predicate(it) }, 0)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: MaybeObserver<in T>) {
        Single.wrap(source as SingleSource<T>).filter(predicate as Predicate<T>).subscribe(observer as MaybeObserver<T>)
    }
}
