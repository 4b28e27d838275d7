package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import project.entity.book.Book
import project.presentation.BaseViewModel

/** The growth challenges: reading challenges kept by [challengesManager]. */
class GrowthChallengeManager(val challengesManager: ChallengesManager)

/** The user starts the challenge's [book] from its preview. */
data class StartPreviewEvent(val book: Book, val challengeId: String)

/** The user goes on with the challenge's [book] from its preview. */
data class ContinuePreviewEvent(val book: Book, val challengeId: String)

fun BaseViewModel.forward(route: Any, context: Any) = navigate(route, context)

fun <T : Any> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable = RxSubscriptions.subscribeNext(this, onNext)

fun Completable.subscribeQuietly(): Disposable = RxSubscriptions.subscribeQuietly(this)
