package unnamed

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import project.entity.user.GoalState
import project.entity.user.SubscriptionStatus
import project.entity.user.User

/** The signed-in user's profile, and what the screens read from it. */
interface UserManager {

    fun observeUser(): Observable<User>

    fun currentUser(): Flowable<User> = observeUser().toFlowable(BackpressureStrategy.LATEST)

    fun currentUserOb(): Observable<User> = observeUser()

    fun observeProfile(): Observable<User> = observeUser()

    fun observeUserProfile(): Observable<User> = observeUser()

    fun observeCurrent(): Observable<User> = observeUser()

    fun getUserInfo(): Observable<User> = observeUser()

    fun subscriptionStatus(): Observable<SubscriptionStatus> = observeUser().map { it.subscriptionStatus }.distinctUntilChanged()

    /** The user's goals, as chosen in the onboarding. */
    fun desires(): Observable<List<Goal>> = observeUser().map { it.goals() }.distinctUntilChanged()

    /** Whether the user registered at or after the given time, in milliseconds. */
    fun getRegisterTime(since: Long): Observable<Boolean> = observeUser().map { it.createdAt.time >= since }.distinctUntilChanged()

    fun getGoalsState(): Observable<List<GoalState>> = observeUser().map { it.goalsStates }.distinctUntilChanged()
}
