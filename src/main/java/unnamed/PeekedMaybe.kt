package unnamed

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * Maybe's peek: each callback sees its signal (the subscription, the value, the error, the
 * completion without a value) before the observer does.
 */
class PeekedMaybe<T : Any>(
    @JvmField val source: MaybeSource<out T>,
    @JvmField val onSubscribe: Consumer<in Any>,
    @JvmField val onSuccess: Consumer<in Any>,
    @JvmField val onError: Consumer<in Any>,
    @JvmField val onComplete: Action
) : Maybe<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: MaybeObserver<in T>) {
        wrap(source as MaybeSource<T>)
            .doOnSubscribe { onSubscribe.accept(it) }
            .doOnSuccess { onSuccess.accept(it) }
            .doOnError { onError.accept(it) }
            .doOnComplete(onComplete)
            .subscribe(observer as MaybeObserver<T>)
    }
}
