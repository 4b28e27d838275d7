/*
 * One more Java-facing set of static subscribe helpers. Each forwards to the subscribeCallback
 * overload for its source kind and returns the subscription's Disposable. None filters, maps or
 * handles errors: items reach the callback as emitted, and an error goes to RxJavaPlugins.onError.
 */
package unnamed

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher

/** Subscribes a callback to an Rx source; each method returns the subscription's Disposable. */
object RxUtils {
    /**
     * Empty completion calls nothing.
     */
    @JvmStatic
    fun <T : Any> subscribeMaybe(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeObservable(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeSingle(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeFlowable(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * subscribeEvents behaves exactly like subscribeStream, chosen by the source's type.
     */
    @JvmStatic
    fun <T : Any> subscribeEvents(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeEvents(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * Nothing is mapped: the callback receives the Single's value itself.
     */
    @JvmStatic
    fun <T : Any> subscribeSingleMapped(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * The callback runs on completion, and Java may omit it.
     */
    @JvmStatic @JvmOverloads
    fun subscribeCompletable(source: CompletableSource, callback: () -> Any? = {}): Disposable =
        subscribeCallback(source, callback)

    /**
     * Takes an Observable-like source, and the overload below takes a Publisher.
     */
    @JvmStatic
    fun <T : Any> subscribeStream(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeStream(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)
}
