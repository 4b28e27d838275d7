/*
 * Gives Java one static place to subscribe a Kotlin callback to any RxJava source, with the
 * overload chosen by the source's static type. Every method, whatever its name, forwards to the
 * matching subscribeCallback overload. The callback therefore gets each item, and an error goes to
 * RxJavaPlugins.onError. The returned Disposable is the only way to stop the subscription, so
 * callers must keep and dispose it.
 */
package unnamed

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher

/** Subscribes a callback to an Rx source; each method returns the subscription's Disposable. */
object Rx {
    /**
     * The Publisher is wrapped with Flowable.fromPublisher, and a Flowable argument lands here
     * too.
     */
    @JvmStatic
    fun <T : Any> subscribe(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * An Observable argument picks this overload, since Observable implements ObservableSource.
     */
    @JvmStatic
    fun <T : Any> subscribe(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * The callback runs at most once, with the success value.
     */
    @JvmStatic
    fun <T : Any> subscribe(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * A Maybe that completes empty never calls the callback.
     */
    @JvmStatic
    fun <T : Any> subscribe(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * JvmOverloads adds a one-argument form for Java with a no-op callback. The callback runs on
     * completion, not per item.
     */
    @JvmStatic @JvmOverloads
    fun subscribeCompletable(source: CompletableSource, callback: () -> Any? = {}): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeObservable(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeFlowable(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * Despite the name, the callback receives items, not the error. A failure still goes to
     * RxJavaPlugins.onError, as with every other method here.
     */
    @JvmStatic
    fun <T : Any> error(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> error(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> error(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> error(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * Only the one source is subscribed, and nothing is combined with it.
     */
    @JvmStatic
    fun <T : Any> combine(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> combine(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> combine(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> combine(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * Same as subscribe: every item reaches the callback, not only the next one.
     */
    @JvmStatic
    fun <T : Any> next(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> next(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> next(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> next(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeMaybe(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeSingle(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)
}
