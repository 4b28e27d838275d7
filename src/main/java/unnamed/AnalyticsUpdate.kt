package unnamed

import app.HeadwayApp
import java.util.Locale

/**
 * Kind decides how value is cast: 0 and 2 need FlagHolder2, 1 needs PurchaseInfo, anything else
 * Locale. A mismatched value throws ClassCastException.
 */
class AnalyticsUpdate(
    private val kind: Byte,
    private val value: Any,
    private val app: HeadwayApp
) {
    operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                app.sessionStore.value.set(
                    SessionUpdate(
                        (value as FlagHolder2).userId,
                        (value as FlagHolder2).email,
                        (value as FlagHolder2).token,
                        (value as FlagHolder2).isAnonymous(),
                        0
                    )
                )
            }
            1 -> {
                app.tracker.track(mapOf("subscription_type" to (value as PurchaseInfo).subscriptionType.name.lowercase(
                    Locale.ROOT)))
                // user_access_type is a hand-built JSON string; here subscriptionType keeps its
                // enum-name case, unlike the lowercased subscription_type.
                app.tracker.track(
                    mapOf(
                        "user_access_type" to "{\"isFreeToUse\":${(value as PurchaseInfo).isFreeToUse}," +
                                "\"isSubActive\":${(value as PurchaseInfo).isSubActive}," +
                                "\"isSubAutoRenewing\":${(value as PurchaseInfo).isSubAutoRenewing}," +
                                "\"subscriptionType\":\"${(value as PurchaseInfo).subscriptionType.name}\"}"
                    )
                )
            }
            2 -> {
                val tracker = app.tracker
                val userId = (value as FlagHolder2).userId
                // Every analytics client receives the same user id
                for (i in 0 until 5) {
                    // Fixed count: clients must hold at least five entries or indexing throws.
                    tracker.clients[i].setUserId(userId)
                }

                app.tracker.track(
                    mapOf(
                        "email" to (value as FlagHolder2).email,
                        "is_anonymous" to (value as FlagHolder2).isAnonymous()
                    )
                )
            }
            else -> {
                // Exact Locale equality, so other English locales report false.
                app.tracker.track(mapOf("is_uk_locale" to (value as Locale == Locale.UK)))
            }
        }
    }
}
