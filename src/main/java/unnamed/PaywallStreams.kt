/*
 * Each function passes its arguments straight to the RxJava operator or subscribe call it stands
 * for, so the paywall chains behave exactly as Rx's own. The subscribe helpers take only a success
 * or next callback and return the Disposable that the caller keeps in order to cancel.
 */
package unnamed

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Rx's own steps under the names the paywall view models call them by. */
@Suppress("FunctionName")
fun <T : Any> FirstElementOperator(source: Observable<T>): Maybe<T> = source.firstElement()

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T : Any, R : Any> SingleMapOperator(source: Single<T>, mapper: (T) -> R, kind: Int): Single<R> = source.map(mapper)

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T : Any> FilterOperator(source: Observable<T>, predicate: (T) -> Boolean, kind: Int): Observable<T> = source.filter(predicate)

/**
 * With no error callback here or in the helpers below, an error goes to RxJavaPlugins as
 * OnErrorNotImplementedException rather than to the caller.
 */
fun <T : Any> subscribeSingle(source: Single<T>, onSuccess: (T) -> Unit): Disposable = source.subscribe(onSuccess)

fun <T : Any> subscribeMaybe(source: Maybe<T>, onSuccess: (T) -> Unit): Disposable = source.subscribe(onSuccess)

fun <T : Any> Observable<T>.subscribeStream(onNext: (T) -> Unit): Disposable = subscribe(onNext)

fun <T : Any> Maybe<T>.subscribeSuccess(onSuccess: (T) -> Unit): Disposable = subscribe(onSuccess)
