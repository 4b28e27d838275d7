package unnamed

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher

/** Subscribes a callback to an Rx source; each method returns the subscription's Disposable. */
object StreamSubscriber {
    @JvmStatic
    fun <T : Any> subscribeMaybe(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeSingle(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeFlow(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeOptional(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeOptional(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeOptional(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeOptional(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeStream(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeStream(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeObservable(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeValues(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeValues(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)
}
