/*
 * Holds the five internal overloads that every method of Rx, RxSubscribers, RxSubscriptions and
 * RxUtils forwards to, one per RxJava source kind. Each wraps the source in its concrete RxJava
 * type and subscribes with a success lambda only. The lambda's return value is discarded. The
 * unchecked casts only drop the out-projection, which is harmless for a source that is only read.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher

// Subscribes a Kotlin callback to each kind of Rx source, as subscribe(onNext) does: the callback
// gets each item, and an error goes to RxJavaPlugins.onError.

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> subscribeCallback(source: Publisher<out T>, callback: (T) -> Any?): Disposable =
    Flowable.fromPublisher(source as Publisher<T>).subscribe { callback(it) }

/**
 * Observable.wrap hands back the source itself when it is already an Observable.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> subscribeCallback(source: ObservableSource<out T>, callback: (T) -> Any?): Disposable =
    Observable.wrap(source as ObservableSource<T>).subscribe { callback(it) }

/**
 * A Single calls the callback once on success.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> subscribeCallback(source: SingleSource<out T>, callback: (T) -> Any?): Disposable =
    Single.wrap(source as SingleSource<T>).subscribe { value -> callback(value) }

/**
 * Completion without a value calls nothing.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> subscribeCallback(source: MaybeSource<out T>, callback: (T) -> Any?): Disposable =
    Maybe.wrap(source as MaybeSource<T>).subscribe { value -> callback(value) }

/**
 * No cast is needed, since Completable has no element type. The callback runs once, on completion.
 */
internal fun subscribeCallback(source: CompletableSource, callback: () -> Any?): Disposable =
    Completable.wrap(source).subscribe { callback() }
