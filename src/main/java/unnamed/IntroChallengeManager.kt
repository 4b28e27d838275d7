package unnamed

import io.reactivex.rxjava3.core.Observable
import project.entity.content.Challenge
import project.entity.content.Style

/**
 * The intro challenge offered to new users: the reading challenge of the intro style. A user without
 * access who registered after the challenge went live has it extended.
 */
class IntroChallengeManager(private val challengesManager: ChallengesManager) {

    fun challenges(): Observable<List<Challenge>> =
        challengesManager.observeChallenges().map { list -> list.filter { it.style == Style.INTRO_CHALLENGE } }

    fun challenge(): Observable<Challenge> =
        challenges().flatMap { list -> list.firstOrNull()?.let { Observable.just(it) } ?: Observable.empty() }
            .distinctUntilChanged()

    fun startEvents(): Observable<String> = challengesManager.startEvents()

    fun shouldExtend(hasNotAccess: Boolean, registeredSinceActivation: Boolean): Boolean =
        hasNotAccess && registeredSinceActivation
}
