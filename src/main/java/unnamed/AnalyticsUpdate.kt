package unnamed

import app.HeadwayApp
import com.google.firebase.auth.FirebaseUser
import java.util.Locale
import project.entity.old.user.SubscriptionType
import project.entity.user.SubscriptionStatus

/**
 * The application's reaction to each value of a flow it follows (a suspend lambda of the value,
 * for OnEachFlow). Kind decides how value is cast: 0 and 2 need the signed-in user (nobody signed
 * in is skipped), 1 needs the SubscriptionStatus, anything else Locale. A mismatched value throws
 * ClassCastException.
 */
class AnalyticsUpdate(
    private val app: HeadwayApp,
    completion: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (kind) {
            0 -> {
                // The session store takes the new user.
                app.userStateRepository.update()
            }
            1 -> {
                val access = value as SubscriptionStatus
                // Access given for free counts as active but not as a subscription.
                val isFreeToUse = access.isActive && !access.isActiveExcludeFreeToUse
                app.tracker.track(mapOf("subscription_type" to access.subscriptionType.name.lowercase(
                    Locale.ROOT)))
                // user_access_type is a hand-built JSON string; here subscriptionType keeps its
                // enum-name case, unlike the lowercased subscription_type.
                app.tracker.track(
                    mapOf(
                        "user_access_type" to "{\"isFreeToUse\":$isFreeToUse," +
                                "\"isSubActive\":${access.isActiveExcludeFreeToUse}," +
                                "\"isSubAutoRenewing\":${access.isAutoRenewingExcludeFreeToUse}," +
                                "\"subscriptionType\":\"${access.subscriptionType.name}\"}"
                    )
                )
            }
            2 -> {
                val user = value as FirebaseUser? ?: return Unit
                val tracker = app.tracker
                val userId = user.uid
                // Every analytics client receives the same user id
                for (client in tracker.clients) {
                    client.setUserId(userId)
                }

                app.tracker.track(
                    mapOf(
                        "email" to user.email,
                        "is_anonymous" to user.isAnonymous
                    )
                )
            }
            else -> {
                // Exact Locale equality, so other English locales report false.
                app.tracker.track(mapOf("is_uk_locale" to (value as Locale == Locale.UK)))
            }
        }
        return Unit
    }
}
