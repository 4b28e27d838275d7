/*
 * Each subscription builds a new wrap-and-map chain over source and hands it the observer, so no
 * mapping happens before a subscribe.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/** Each item of [source] through [mapper] (RxJava's map). */
class MappingStream<T : Any, R : Any> @JvmOverloads constructor(
    private val source: ObservableSource<T>,
    private val mapper: Function<in T, out R>,
    private val kind: Int = 0,
) : Observable<R>() {
    override fun subscribeActual(observer: Observer<in R>) {
        // Source is invariant here, so unlike the other map classes this needs no casts.
        Observable.wrap(source).map(mapper).subscribe(observer)
    }
}
