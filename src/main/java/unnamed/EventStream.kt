/*
 * Because emit is setValue, a call from a background thread throws IllegalStateException, and an
 * observer that is inactive gets only the latest value when it becomes active, not each one set
 * meanwhile.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3

/**
 * A view model's MutableLiveData for events; emit sets the value on the calling (main) thread.
 * The companion combines Rx streams, each emission after all sources have emitted once.
 */
open class EventStream<T> : MutableLiveData<T> {
    constructor() : super()
    /**
     * Starts with the value already set, so an observer gets it as soon as it becomes active.
     */
    constructor(value: T) : super(value)

    fun emit(value: T) = setValue(value)

    /**
     * combine and combineLatest make the same call; the three combiners differ only in name and
     * argument order.
     */
    companion object {
        @JvmStatic
        fun <A : Any, B : Any, R : Any> combine(
            first: ObservableSource<out A>,
            second: ObservableSource<out B>,
            combiner: BiFunction<in A, in B, out R>
        ): Observable<R> = Observable.combineLatest(first, second, combiner)

        @JvmStatic
        fun <A : Any, B : Any, R : Any> combineLatest(
            first: ObservableSource<out A>,
            second: ObservableSource<out B>,
            combiner: BiFunction<in A, in B, out R>
        ): Observable<R> = Observable.combineLatest(first, second, combiner)

        // The combiner comes first here, unlike the two-source forms; e.g. once first, second and
        // third have emitted 1, 2 and 3, the combiner gets (1, 2, 3), and each later item from any
        // source calls it again with the others' latest values.
        @JvmStatic
        fun <A : Any, B : Any, C : Any, R : Any> combineLatest3(
            combiner: Function3<in A, in B, in C, out R>,
            first: ObservableSource<out A>,
            second: ObservableSource<out B>,
            third: ObservableSource<out C>
        ): Observable<R> = Observable.combineLatest(first, second, third, combiner)
    }
}
