package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.miretra.books.R
import com.miretra.books.presentation.screens.payment.special_offer_with_badge.SpecialOfferWithBadgeViewModel
import com.miretra.books.presentation.screens.payment.special_offer_infographic.SpecialOfferInfographicViewModel
import feature.infographic_upsell.InfographicsUpsellOfferViewModel
import feature.special_offer.free_trial_guide.SpecialOfferFreeTrialGuideViewModel
import feature.special_offer.monthly_trial_latam.SpecialOfferMonthlyTrialLatamViewModel
import feature.special_offer.timer.SpecialOfferTimerViewModel
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.entity.system.PurchaseInfo

/** The free-trial guide offer: the config's main plan and the two other plans; subscribe buys the main plan; a purchase or access closes it. */
class SpecialOfferFreeTrialGuideFragment : PlainPaywallScreen(R.string.special_offer_free_trial_guide_title) {
    override val viewModel: SpecialOfferFreeTrialGuideViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.mainSingle) { showPlans(it as Subscription, *(viewModel.otherPrices.value as? List<*>).orEmpty().map { p -> p as Subscription }.toTypedArray()) }
        observe(viewModel.otherPrices) { showPlans(viewModel.mainSingle.value as? Subscription, *(it as List<*>).map { p -> p as Subscription }.toTypedArray()) }
        observe(viewModel.purchaseDone) { onBackPressed() }
    }

    override fun onSubscribe() = buy(viewModel.mainSingle.value as? Subscription)
}

/** The offer with a badge: the config's main plan; subscribe buys it; closing reports the offer closed. */
class SpecialOfferWithBadgeFragment : PlainPaywallScreen(R.string.special_offer_title) {
    override val viewModel: SpecialOfferWithBadgeViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.mainSingleOffer) { showPlans(it) }

    override fun onSubscribe() = buy(viewModel.mainSingleOffer.value)

    override fun onBackPressed() {
        viewModel.onClose()
        super.onBackPressed()
    }
}

/** The infographics offer: the config's popular plan; subscribe buys it; once bought, the gift's modal opens unless it was claimed. */
class SpecialOfferInfographicFragment : PlainPaywallScreen(R.string.special_offer_infographic_title) {
    override val viewModel: SpecialOfferInfographicViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.otherPopularOffer) { showPlans(it) }

    override fun onSubscribe() = buy(viewModel.otherPopularOffer.value)

    override fun onBackPressed() {
        viewModel.onClose()
        super.onBackPressed()
    }
}

/** The offer with a countdown: the time left until the offer ends; subscribe buys the offer while it runs. */
class SpecialOfferTimerFragment : PlainPaywallScreen(R.string.special_offer_timer_title) {
    override val viewModel: SpecialOfferTimerViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.remainingTime) { left ->
            val seconds = TimeUnit.MILLISECONDS.toSeconds(left.coerceAtLeast(0))
            showText(getString(R.string.special_offer_timer_left, seconds / 3600, seconds / 60 % 60, seconds % 60))
        }
        observe(viewModel.hasActiveTimer) { if (!it) showText(getString(R.string.special_offer_timer_ended)) }
    }

    override fun onSubscribe() {
        if (viewModel.hasActiveTimer.value == true) buy(viewModel.sku)
    }
}

/** The monthly-trial offer: the config's trial plan and the monthly trial; subscribe buys the first; access closes it. */
internal class SpecialOfferMonthlyTrialLatamFragment : PlainPaywallScreen(R.string.special_offer_monthly_trial_latam_title) {
    override val viewModel: SpecialOfferMonthlyTrialLatamViewModel by viewModel { parametersOf(arguments?.getBoolean("alt_pricing") ?: false) }

    override fun observeViewModel() = observe(viewModel.offerState) {
        when (it) {
            is Pair<*, *> -> showPlans(it.first as Subscription, it.second as Subscription)
            true -> onBackPressed()
        }
    }

    override fun onSubscribe() = buy((viewModel.offerState.value as? Pair<*, *>)?.first as? Subscription)
}

/** The infographics upsell: its full and discounted price when known; subscribe buys the discounted one. */
class InfographicsUpsellOfferFragment : PlainPaywallScreen(R.string.infographics_upsell_title) {
    override val viewModel: InfographicsUpsellOfferViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.offerState) { showPlans(it.fullPriceUpsell, it.discountedPriceUpsell) }

    override fun onSubscribe() = buy(viewModel.offerState.value?.discountedPriceUpsell)
}

/** The infographics upsell's state: whether the user is premium, and the upsell's two prices. */
data class OfferState(val premium: Boolean, val fullPriceUpsell: Inapp?, val discountedPriceUpsell: Inapp?)

/** The upsell's callbacks: 0 the user's access (premium or not), 1 the purchases (an in-app bought ends the offer). */
class OfferFunction(private val viewModel: InfographicsUpsellOfferViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        if (kind == 0) {
            viewModel.offerState.update(viewModel.offerState.value!!.copy(premium = value as Boolean))
        } else if ((value as List<*>).any { (it as PurchaseInfo).sku.startsWith("infographics") }) {
            viewModel.finishPaywall()
        }
        return Unit
    }
}

/** Where the timer offer keeps its end time; the offer runs for [delayMillis] from its first showing. */
class OfferTimerStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("offer_timer", Context.MODE_PRIVATE)
    val delayMillis = TimeUnit.HOURS.toMillis(24)
}

fun SharedPreferences.putLong(key: String, value: Long) = edit().putLong(key, value).apply()

/** A subscription state that is subscribed. */
val SubscriptionState.isActive get() = isSubscribed

/** A subscription state whose purchase no longer renews. */
val SubscriptionState.isCanceled get() = info?.isAutoRenewing == false
