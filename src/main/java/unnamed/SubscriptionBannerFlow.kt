/*
 * Forwards each value upstream after mapping it by mode: with mode 0 an INFOGRAPHICS LayoutStyle
 * becomes settings.eventChannel and anything else becomes null; otherwise a SubscriptionInfo
 * becomes a renew-subscription BannerItem or null.
 */
package unnamed

import java.util.Date

class SubscriptionBannerFlow(
    private val upstream: Emitter<Any?>,
    private val settings: HomeViewModel,
    private val mode: Byte
) : Emitter<Any?> {

    private suspend fun Optional(value: LayoutStyle?) {
        upstream.emit(
            if (value == LayoutStyle.INFOGRAPHICS) {
                settings.eventChannel
            } else {
                null
            }
        )
    }

    private suspend fun Optional(value: SubscriptionInfo?) {
        upstream.emit(
            value
                // The banner stays hidden for seven days after it was closed.
                ?.takeIf {
                    // A close 8 days ago gives 691200000 / 86400000 = 8, so the banner shows; 6.9
                    // days truncates to 6 and keeps it hidden; a missing key reads 0, so the
                    // banner shows.
                    val closedAt = settings.bannerPrefs.storage.source.sharedPreferences
                        .getLong("renew_subscription_close_for_you_banner_prefs_key", 0L)
                    (Date().time - closedAt) / 86400000L >= 7L
                }
                ?.let { BannerItem(RenewSubscriptionBanner(it.product, it.offer), BannerType.RENEW_SUBSCRIPTION) }
        )
    }

    override suspend fun emit(value: Any?) {
        if (mode.toInt() == 0) {
            Optional(value as LayoutStyle?)
        } else {
            Optional(value as SubscriptionInfo?)
        }
    }

}
