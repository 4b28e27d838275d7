package unnamed

import project.entity.user.SubscriptionInfo

/** The subscription of the signed-in account, as the backend reports it on the user's profile. */
class WebSubscriptionManager(private val userManager: UserManager) {
    fun observeSubscriptionInfo(): Observable<SubscriptionInfo> = userManager.observeUser().map {
        SubscriptionInfo(recurringStatus = it.subscriptionStatus.isAutoRenewing, isActive = it.subscriptionStatus.isActive)
    }
}

/** An option of the unsubscribe feedback form. */
class OptionState(@JvmField val kind: Int)
