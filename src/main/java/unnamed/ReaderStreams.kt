package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.Callable
import org.reactivestreams.Subscriber

/*
 * The Rx operators and LiveData helpers the summary reader's view models build their streams
 * with, under the names they call them by. A kind only tells call sites apart.
 */

/** Subscribes [onComplete]; an error goes to RxJavaPlugins, as with subscribe(onComplete). */
fun Completable.subscribeCompletable(onComplete: () -> Unit = {}): Disposable = subscribe(onComplete)

/** A failure is logged. */
@JvmName("subscribeCompletableOf")
fun subscribeCompletable(source: Completable, onComplete: () -> Unit): Disposable = Subscriptions.subscribe(source, onComplete)

fun <T : Any> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable = Subscriptions.subscribe(this, onSuccess)

/** Subscribes [onNext] to each item of the stream. */
fun <T : Any> Observable<T>.subscribeFlowable(onNext: (T) -> Unit = {}): Disposable = subscribe(onNext)

fun <T : Any> Flowable<T>.subscribeFlowable(onNext: (T) -> Unit = {}): Disposable = subscribe(onNext)

fun <T : Any> Observable<T>.subscribeObservable(onNext: (T) -> Unit = {}): Disposable = subscribe(onNext)

fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit = {}): Disposable = subscribe(onSuccess)

/** The holder as read-only LiveData. */
fun <T> LiveData<T>.asLiveData(): LiveData<T> = this

/** Events handed to its observers as they come (a PublishSubject). */
class EventSubject<T : Any> : Subject<T>() {
    private val events = PublishSubject.create<T>()

    fun emit(event: T) = onNext(event)

    fun asStream(): Observable<T> = hide()

    fun observeEventsOn(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

    override fun subscribeActual(observer: Observer<in T>) = events.subscribe(observer)
    override fun onSubscribe(d: Disposable) = events.onSubscribe(d)
    override fun onNext(t: T) = events.onNext(t)
    override fun onError(e: Throwable) = events.onError(e)
    override fun onComplete() = events.onComplete()
    override fun hasObservers() = events.hasObservers()
    override fun hasThrowable() = events.hasThrowable()
    override fun hasComplete() = events.hasComplete()
    override fun getThrowable(): Throwable? = events.throwable
}

/** The subject's items, without letting the subscriber reach the subject. */
class SubjectObservable<T : Any>(private val subject: ObservableSource<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}

/** The first item of [source], or the [fallback]'s value when it ends without one. */
class ObservableToSingle<T : Any>(
    private val source: ObservableSource<T>,
    private val fallback: Supplier<out T>?,
    private val defaultValue: T?,
    private val kind: Int,
) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        val first = Observable.wrap(source)
        val default = defaultValue ?: fallback?.get()
        (if (default != null) first.first(default) else first.firstOrError()).subscribe(observer)
    }
}

/** The empty list a stream of lists starts from. */
class InitialValueFactory(private val kind: Int) : Supplier<List<Nothing>> {
    override fun get(): List<Nothing> = emptyList()
}

/** The first item of [source] as a Single; an empty source is an error. */
class FlowSingle<T : Any>(private val source: Flowable<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.firstOrError().subscribe(observer)
}

/** [source]'s items and error, each also handed to its callback first. */
class PeekFlow<T : Any>(
    private val source: Flowable<T>,
    private val onNext: (T) -> Unit,
    private val onError: Consumer<in Throwable>,
) : Flowable<T>() {
    override fun subscribeActual(subscriber: Subscriber<in T>) =
        source.doOnNext { onNext(it) }.doOnError(onError).subscribe(subscriber)
}

/** [source]'s result, also handed to [onSuccess] first. */
class PeekSingle<T : Any>(private val source: Single<T>, private val onSuccess: (T) -> Unit, private val kind: Int) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.doOnSuccess { onSuccess(it) }.subscribe(observer)
}

/** [source]'s items, with [onNext] run for each first. */
class WrappedObservable<T : Any>(private val source: Observable<T>, private val onNext: (T) -> Unit) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) = source.doOnNext { onNext(it) }.subscribe(observer)
}

/** Single.fromCallable: the task's value when subscribed. */
class CallableRxSingle(private val task: Callable<*>, private val kind: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) = fromCallable { task.call()!! }.subscribe(observer)
}

/** [source]'s result, with [onSubscribe] told of the subscription first. */
class DoOnSubscribeRxSingle<T : Any>(private val source: Single<T>, private val onSubscribe: Consumer<in Disposable>, private val kind: Int) :
    Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.doOnSubscribe(onSubscribe).subscribe(observer)
}

/** Single.map. */
class CallbackRxSingle<T : Any, R : Any>(private val source: Single<T>, private val mapper: Function<in T, out R>, private val kind: Int) :
    Single<R>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in R>) =
        source.map(mapper as Function<T, R>).subscribe(observer)
}

/** Single.flatMapCompletable: the completable [mapper] makes of [source]'s result. */
class RxCompletableOperator<T : Any>(private val kind: Int, private val source: Single<T>, private val mapper: Function<in T, out Any>) :
    Completable() {
    override fun subscribeActual(observer: CompletableObserver) =
        source.flatMapCompletable { mapper.apply(it) as Completable }.subscribe(observer)
}

/** The callback that does nothing; the kind only tells call sites apart. */
class NoOpAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}

/**
 * A task that gives a value when called: that of a callable handed in, or what its kind reads from
 * a target (13: the reading settings of a PropertiesStore; any other: the target itself).
 */
class CallableTask private constructor(private val target: Any?, private val kind: Int, private val callable: Callable<*>?) : Callable<Any?> {
    constructor(callable: Callable<*>) : this(null, 0, callable)

    constructor(target: Any?, kind: Int) : this(target, kind, null)

    override fun call(): Any? = when {
        callable != null -> callable.call()
        kind == 13 -> (target as PropertiesStore).readingSettings()
        else -> target
    }
}
