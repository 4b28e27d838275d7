/*
 * Each subscription wraps the source as a Single, maps its one success value through mapper, and
 * passes the result or any error on to the observer.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Single.map: the source's value goes through mapper. The kind only tells the call sites apart. */
class MappedSingle<T : Any, R : Any>(
    @JvmField val source: SingleSource<out T>,
    @JvmField val mapper: Function<in T, out R>,
    @JvmField val kind: Int
) : Single<R>() {

    /**
     * Kind defaults to 1.
     */
    constructor(source: SingleSource<out T>, mapper: Function<in T, out R>) : this(source, mapper, 1)

    constructor(source: SingleSource<out T>, mapper: (T) -> R) : this(source, Function { mapper(it) }, 1)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in R>) {
        // The casts only drop variance so the generic calls compile; they are erased and check
        // nothing at runtime.
        wrap(source as SingleSource<T>).map(mapper as Function<T, R>).subscribe(observer as SingleObserver<R>)
    }
}
