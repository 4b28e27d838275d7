/*
 * Either constructor turns its source into a Maybe once, at construction; each subscription then
 * subscribes to that Maybe, which subscribes to the source again and cancels it after the first
 * item.
 */
package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import org.reactivestreams.Publisher

/** firstElement: the source's first item, or empty when it completes without one. */
class FirstElementMaybe<T : Any> private constructor(private val first: Maybe<T>) : Maybe<T>() {

    @Suppress("UNCHECKED_CAST")
    constructor(source: Publisher<out T>) : this(Flowable.fromPublisher(source as Publisher<T>).firstElement())

    /**
     * The Observable form; e.g. a source emitting 5 then 6 yields 5.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: ObservableSource<out T>) : this(Observable.wrap(source as ObservableSource<T>).firstElement())

    override fun subscribeActual(observer: MaybeObserver<in T>) {
        first.subscribe(observer)
    }
}
