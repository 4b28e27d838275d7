package unnamed

import io.reactivex.rxjava3.core.Observable
import project.entity.user.SubscriptionStatus

/** What the landing paywalls ask about the current session: first launch, and the subscription. */
class SessionManager(private val sessionStore: SessionStoreImpl, private val accessManager: AccessManager) {

    /** No session has been counted on this install yet. */
    fun isFirstLaunch(): Boolean = sessionStore.prefs.getInt("count_session", 0) == 0

    fun isActive(): Boolean = accessManager.hasAccess()

    fun getSubscriptionStatus(): Observable<SubscriptionStatus> = accessManager.subscriptionStatus()
}
