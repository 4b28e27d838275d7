/*
 * Each subscription wraps the source as a Maybe, maps its value, if there is one, through mapper,
 * and passes success, emptiness or error on to the observer.
 */
package unnamed

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/** Maybe.map: the source's value goes through mapper. The kind only tells the call sites apart. */
class MappedMaybe<T : Any, R : Any>(
    @JvmField val source: MaybeSource<out T>,
    @JvmField val mapper: Function<in T, out R>,
    @JvmField val kind: Int
) : Maybe<R>() {

    /**
     * Kind defaults to 1.
     */
    constructor(source: MaybeSource<out T>, mapper: Function<in T, out R>) : this(source, mapper, 1)

    constructor(source: MaybeSource<out T>, mapper: (T) -> R) : this(source, Function { mapper(it) }, 1)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: MaybeObserver<in R>) {
        // The casts only drop variance so the generic calls compile; they are erased and check
        // nothing at runtime.
        wrap(source as MaybeSource<T>).map(mapper as Function<T, R>).subscribe(observer as MaybeObserver<R>)
    }
}
