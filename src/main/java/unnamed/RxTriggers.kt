/*
 * Adds plain subscribe(onNext) shortcuts for the concrete Observable and Flowable types. They take
 * Unit-returning callbacks, so unlike subscribeCallback they need no wrap or cast.
 */
package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes onNext to each item; errors go to RxJavaPlugins, as with subscribe(onNext). */
fun <T : Any> Observable<T>.subscribeToTrigger(onNext: (T) -> Unit): Disposable = subscribe(onNext)

/**
 * The same shortcut for a Flowable.
 */
fun <T : Any> Flowable<T>.subscribeToTrigger(onNext: (T) -> Unit): Disposable = subscribe(onNext)

/**
 * Top-level functions that take concrete types, unlike the same-named methods of Rx and RxUtils,
 * which take source interfaces.
 */
fun <T : Any> subscribeObservable(source: Observable<T>, onNext: (T) -> Unit): Disposable = source.subscribe(onNext)

fun <T : Any> subscribeFlowable(source: Flowable<T>, onNext: (T) -> Unit): Disposable = source.subscribe(onNext)
