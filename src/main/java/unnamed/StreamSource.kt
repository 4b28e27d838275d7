package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import org.reactivestreams.Publisher

/** A Flowable; combine emits the combiner's result of both sources' latest items, once both have emitted. */
abstract class StreamSource<T : Any> : Flowable<T>() {
    companion object {
        @JvmStatic
        fun <A : Any, B : Any, R : Any> combine(
            first: Publisher<out A>,
            second: Publisher<out B>,
            combiner: BiFunction<in A, in B, out R>
        ): Flowable<R> = combineLatest(first, second, combiner)
    }
}
