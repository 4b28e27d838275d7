/*
 * Each subscription subscribes to source anew through a filtered chain; errors and completion pass
 * through unchanged, and the unchecked casts only undo the out and in variance of the stored
 * fields.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Predicate

/** Observable.filter: only items that pass predicate go on. The kind only tells the call sites apart. */
class FilteredStream<T : Any>(
    @JvmField val source: ObservableSource<out T>,
    @JvmField val predicate: Predicate<in T>,
    @JvmField val kind: Int
) : Observable<T>() {

    constructor(source: ObservableSource<out T>, predicate: Predicate<in T>) : this(source, predicate, 0)

    constructor(source: ObservableSource<out T>, predicate: (T) -> Boolean) : this(source, Predicate { predicate(it) }, 0)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in T>) {
        // wrap hands back source itself when it is already an Observable, and otherwise adapts it.
        wrap(source as ObservableSource<T>).filter(predicate as Predicate<T>).subscribe(observer as Observer<T>)
    }
}
