package feature.home.profile

import com.google.firebase.auth.FirebaseAuth
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import project.entity.book.LibraryItem
import project.entity.system.Streak
import project.entity.user.SubscriptionStatus
import project.entity.user.User
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.LibraryManager
import unnamed.RemoteConfig
import unnamed.UserManager
import unnamed.StartOfDay

/** The profile tab's remote config ("profile_config_android"); the tab reads none of it yet. */
class ProfileConfig

fun RemoteConfig.profileConfig(): ProfileConfig = get(ProfileConfig::class)

/** The subscription that sets the user's level (free or premium). */
fun AccessManager.profile(): Flowable<SubscriptionStatus> = subscriptionStatus().toFlowable(BackpressureStrategy.LATEST)

/** Ends the subscription when the view model is cleared. */
fun BaseViewModel.disposeOnCleared(job: Disposable) = addDisposable(job)

/** The account the user is signed in with, as the profile shows it. */
data class ProfileAccount(val isSignedIn: Boolean, val isAnonymous: Boolean, val email: String?)

/** The signed-in account, at each sign-in and sign-out. */
class AccountProvider(private val authManager: AuthManager) {
    fun auth(): Observable<ProfileAccount> = Observable.create { emitter ->
        val auth = authManager.auth()
        val listener = FirebaseAuth.AuthStateListener { changed ->
            val user = changed.currentUser
            emitter.onNext(ProfileAccount(user != null, user?.isAnonymous ?: false, user?.email))
        }
        auth.addAuthStateListener(listener)
        emitter.setCancellable { auth.removeAuthStateListener(listener) }
    }
}

val AuthManager.provider: AccountProvider
    get() = AccountProvider(this)

/** What the user chose for their learning: the daily goal and the goals they want to reach. */
data class UserPreferences(val dailyGoalMinutes: Long, val goals: List<String>) {
    fun asMap(): Map<Any, Any?> = mapOf("daily_goal" to dailyGoalMinutes, "goals" to goals)
}

fun UserManager.preferences(): Flowable<UserPreferences> = observeUser()
    .map { user: User -> UserPreferences(TimeUnit.MILLISECONDS.toMinutes(user.goalMillis), user.goals().map { it.name.lowercase() }) }
    .distinctUntilChanged()
    .toFlowable(BackpressureStrategy.LATEST)

/** The user's preferences go to the analytics clients as user properties. */
fun Analytics.setUserProperties(preferences: UserPreferences) =
    track(preferences.asMap().mapKeys { it.key.toString() })

/**
 * The library's activity for the profile: the books read last, the days in a row with reading up
 * to today (a day counts when a book's progress changed on it) and, for each of the last seven
 * days, oldest first, whether the user read.
 */
data class ProfileStats(val lastItems: List<LibraryItem>, val streak: Streak, val weeklyProgress: List<Boolean>)

private const val LAST_ITEMS = 3

fun LibraryManager.profileStats(): Flowable<ProfileStats> = library().map { items ->
    val day = TimeUnit.DAYS.toMillis(1)
    val today = StartOfDay.today()
    val readDays = items.map { it.progress.updated }.filter { it > 0 }
        .map { it - Math.floorMod(it - today, day) }.toSet()
    // A streak still counts on a day the user has not read yet, from yesterday back.
    var start = if (today in readDays) today else today - day
    if (start !in readDays) start = 0L
    var end = start
    while (end != 0L && end - day in readDays) end -= day
    ProfileStats(
        lastItems = items.sortedByDescending { it.progress.updated }.take(LAST_ITEMS),
        streak = if (start == 0L) Streak() else Streak(start, end),
        weeklyProgress = (6 downTo 0).map { (today - it * day) in readDays },
    )
}.toFlowable(BackpressureStrategy.LATEST)
