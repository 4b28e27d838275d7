/*
 * A third Java-facing set of static subscribe helpers, with many names for the same five
 * subscribeCallback overloads. Methods such as subscribeNext, subscribeTransformed and subscribeTo
 * pass items to the callback unchanged, exactly like subscribeObservable or subscribeFlowable. The
 * Completable variants subscribeIgnoring and subscribeQuietly match subscribeCompletable: the
 * callback runs on completion, and a failure goes to RxJavaPlugins.onError. Every method returns
 * the Disposable that ends the subscription.
 */
package unnamed

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher

/** Subscribes a callback to an Rx source; each method returns the subscription's Disposable. */
object RxSubscriptions {
    /**
     * The callback gets the Maybe's value if there is one. Empty completion is silent.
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
     * The one-argument Java form completes with a no-op callback.
     */
    @JvmStatic @JvmOverloads
    fun subscribeCompletable(source: CompletableSource, callback: () -> Any? = {}): Disposable =
        subscribeCallback(source, callback)

    /**
     * Overloaded by source type, as subscribeStream is in RxSubscribers.
     */
    @JvmStatic
    fun <T : Any> subscribeStream(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeStream(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * Every item reaches the callback, not only the next.
     */
    @JvmStatic
    fun <T : Any> subscribeNext(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeNext(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    /**
     * Only a callback's return value is ignored. A failure still reaches RxJavaPlugins.onError.
     */
    @JvmStatic @JvmOverloads
    fun subscribeIgnoring(source: CompletableSource, callback: () -> Any? = {}): Disposable =
        subscribeCallback(source, callback)

    /**
     * No transformation happens, and items reach the callback as emitted.
     */
    @JvmStatic
    fun <T : Any> subscribeTransformed(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeTransformed(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic @JvmOverloads
    fun subscribeQuietly(source: CompletableSource, callback: () -> Any? = {}): Disposable =
        subscribeCallback(source, callback)

    /**
     * The subscribeTo methods repeat the type-named methods above.
     */
    @JvmStatic
    fun <T : Any> subscribeToMaybe(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeToSingle(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeToFlowable(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)

    @JvmStatic
    fun <T : Any> subscribeToObservable(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
        subscribeCallback(source, callback)
}
