package unnamed

import android.util.Log
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes the screens' Rx streams to their handlers. An error ends the stream and is logged,
 * so no stream error reaches RxJava's global handler.
 */
object Subscriptions {

    private const val TAG = "Subscriptions"

    private val logError: (Throwable) -> Unit = { error -> Log.e(TAG, "Stream ended with an error", error) }

    private val ignore: () -> Unit = {}

    @JvmStatic
    fun <T : Any> subscribe(source: Observable<T>, onNext: (T) -> Unit): Disposable =
        source.subscribe(onNext, logError)

    @JvmStatic
    fun <T : Any> subscribe(source: Flowable<T>, onNext: (T) -> Unit): Disposable =
        source.subscribe(onNext, logError)

    @JvmStatic
    fun <T : Any> subscribe(source: Single<T>, onSuccess: (T) -> Unit): Disposable =
        source.subscribe(onSuccess, logError)

    @JvmStatic
    fun <T : Any> subscribe(source: Maybe<T>, onSuccess: (T) -> Unit): Disposable =
        source.subscribe(onSuccess, logError)

    @JvmStatic
    @JvmOverloads
    fun subscribe(source: Completable, onComplete: () -> Unit = ignore): Disposable =
        source.subscribe(onComplete, logError)

    @JvmStatic
    fun <T : Any> subscribeStream(source: Observable<T>, onNext: (T) -> Unit): Disposable = subscribe(source, onNext)

    @JvmStatic
    fun <T : Any> subscribeEvents(source: Observable<T>, onNext: (T) -> Unit): Disposable = subscribe(source, onNext)

    @JvmStatic
    fun <T : Any> subscribeUpdates(source: Observable<T>, onNext: (T) -> Unit): Disposable = subscribe(source, onNext)

    @JvmStatic
    fun <T : Any> subscribeNext(source: Observable<T>, onNext: (T) -> Unit): Disposable = subscribe(source, onNext)

    @JvmStatic
    fun <T : Any> subscribeValues(source: Observable<T>, onNext: (T) -> Unit): Disposable = subscribe(source, onNext)

    @JvmStatic
    fun <T : Any> subscribeBy(source: Observable<T>, onNext: (T) -> Unit): Disposable = subscribe(source, onNext)

    @JvmStatic
    fun <T : Any> subscribeFlowable(source: Flowable<T>, onNext: (T) -> Unit): Disposable = subscribe(source, onNext)

    @JvmStatic
    fun <T : Any> subscribeSingle(source: Single<T>, onSuccess: (T) -> Unit): Disposable = subscribe(source, onSuccess)

    @JvmStatic
    fun <T : Any> subscribeRequest(source: Single<T>, onSuccess: (T) -> Unit): Disposable = subscribe(source, onSuccess)

    @JvmStatic
    fun <T : Any> subscribeWith(source: Single<T>, onSuccess: (T) -> Unit): Disposable = subscribe(source, onSuccess)

    @JvmStatic
    fun <T : Any> subscribeMaybe(source: Maybe<T>, onSuccess: (T) -> Unit): Disposable = subscribe(source, onSuccess)

    @JvmStatic
    fun <T : Any> subscribeResult(source: Maybe<T>, onSuccess: (T) -> Unit): Disposable = subscribe(source, onSuccess)

    @JvmStatic
    @JvmOverloads
    fun subscribeCompletable(source: Completable, onComplete: () -> Unit = ignore): Disposable = subscribe(source, onComplete)

    @JvmStatic
    @JvmOverloads
    fun subscribeTask(source: Completable, onComplete: () -> Unit = ignore): Disposable = subscribe(source, onComplete)

    @JvmStatic
    @JvmOverloads
    fun subscribeDone(source: Completable, onComplete: () -> Unit = ignore): Disposable = subscribe(source, onComplete)

    @JvmStatic
    fun execute(source: Completable): Disposable = subscribe(source)

    @JvmStatic
    fun subscribeAndForget(source: Completable): Disposable = subscribe(source)
}
