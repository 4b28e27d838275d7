package unnamed

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher

/** Subscribes a callback to an Rx source; each method returns the subscription's Disposable. */
object StreamSubscriptions {
    @JvmStatic @JvmOverloads
    fun subscribeCompletable(source: CompletableSource, callback: () -> Any? = {}): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeResults(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeResults(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeResults(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeResults(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeFlow(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeSingle(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeTask(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeValues(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeValues(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)
}
