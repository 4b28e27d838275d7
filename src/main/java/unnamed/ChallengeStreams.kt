package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import project.entity.book.Book
import project.entity.book.State
import project.presentation.BaseViewModel

/** Hands a Kotlin function that gives a stream to Rx's flatMap; [kind] only tells the call sites apart. */
class FlowFunction(private val kind: Int, private val function: (Any) -> Any) : Function<Any, Observable<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(item: Any): Observable<Any> = function(item) as Observable<Any>
}

/** [source] with [onNext] run for each item and [onComplete] at its end, before the items go on. */
fun <T : Any> DoOnNext(source: Observable<T>, onNext: Consumer<in T>, onComplete: Action): Observable<T> =
    source.doOnNext(onNext).doOnComplete(onComplete)

/** Combines two items with [combine]; [kind] only tells the call sites apart. */
class Combiner(private val combine: (Any, Any) -> Any, private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = combine(first, second)
}

/** Combines the first two of the latest items of combineLatestArray's sources with [combiner]. */
class ArrayCombiner(private val combiner: BiFunction<Any, Any, Any>, private val kind: Int) : Function<Array<Any>, Any> {
    override fun apply(items: Array<Any>): Any = combiner.apply(items[0], items[1])
}

/** A completable that completes at once: where there is nothing to do first. */
class NoOpCompletable private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Completable = Completable.complete()
    }
}

/** [first], then [next] once it completed; [kind] only tells the call sites apart. */
fun AndThen(kind: Int, first: Completable, next: Completable): Completable = first.andThen(next)

/** The library's progress requests, as the challenge screen names them. */
typealias LibraryOperations = ProgressRepository

/** The user starts reading [book]: it goes into the library. */
fun ProgressRepository.startReading(book: Book): Completable = addToLibrary(book)

/** A change to a book's progress, as the challenge screens name it. */
typealias QueryArg = ProgressUpdate
typealias QueryParam = ProgressUpdate

/** The book is read for the challenge [challengeId]. */
fun QueryParam(challengeId: String): ProgressUpdate = ProgressUpdate.ChallengeId(challengeId)

/** The book's reading state becomes [state]. */
fun QueryParam(state: State): ProgressUpdate = ProgressUpdate.NewState(state)

/** The book's progress becomes [progress] pages. */
fun QueryParam(progress: Int): ProgressUpdate = ProgressUpdate.ProgressValue(progress)

/** Kind 3: the book is hidden in the library ([value]) or shown. */
fun QueryParam(kind: Int, value: Boolean): ProgressUpdate = when (kind) {
    3 -> ProgressUpdate.Hidden(value)
    else -> throw IllegalArgumentException("no progress change of kind $kind")
}

/** What a view model hands on lazily; kind 18: the analytics context its routes are opened from. */
class ViewModelLazyValue(private val viewModel: BaseViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        18 -> viewModel.context
        else -> throw IllegalStateException("no lazy value of kind $kind")
    }
}

/** The route to a book's details, opened from the challenge [challengeId] at [page]. */
class OpenDetailsRoute(val book: Book, val challengeId: String?, val page: Int?)
