/*
 * Routes each value emitted by a coroutine flow into one screen or view model, picked by the byte
 * code given at construction. Both the value and the target are cast to the types that code
 * expects, so a mismatched pair throws ClassCastException at the first emission. Most codes take a
 * SubsDiscounted and fill a paywall in the same order: discount badge, discounted price per
 * period, sometimes a struck-through full price, a hint or a price difference, then the loading
 * wrapper is hidden. The other codes update view model state, start intents, preload images, show
 * a rebill screen or bind a team subscription. Views are read through the `.value` of the target's
 * holders.
 */
package unnamed

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import com.miretra.books.R
import feature.payment.subs.offer.widget.discount.DiscountBiggestView
import feature.payment.subs.offer.widget.discount.DiscountShopperView
import feature.payment.subs.offer.widget.discount.DiscountVariantView
import feature.payment.subs.offer.widget.discount.DiscountView
import feature.payment.subs.widget.plan.PaymentPlanVariantView
import java.util.Objects
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector that hands each emitted value to [target]; [type] selects what kind of
 * screen or view model the target is and how the value is applied.
 */
class ScreenActionCollector(
    val target: Any,
    val type: Byte
) : Emitter {

    /**
     * Branches on the construction-time code. Codes 0 to 23 each have their own branch, and any
     * other code falls to the last branch. Work runs on the collector's coroutine, and nothing is
     * queued or retried if a cast or view lookup fails.
     */
    override suspend fun emit(value: Any?) {
        when (type.toInt()) {
            0 -> {
                // Code 0 writes the emitted string into the login opt-in email field.
                val email = value as String

                ((target as LoginOptInEmailFragment).emailEditText.value as TextInputEditText).setText(email)
            }
            1 -> {
                // Codes 1 and 2 replace the whole state with the holder's value, ignoring the
                // previous state.
                val o = value as FlagHolder2

                (target as LoginOptInEmailViewModel).state.update {
                    o.value
                }
            }
            2 -> {
                val h = value as FlagHolder2

                (target as ManageSubscriptionViewModel).selectedPlan.update {
                    h.value
                }
            }
            3 -> {
                // Code 3 casts the number to Int and stores it as remainingSeconds, copying the
                // rest of the UI state. Resend is enabled only at exactly zero: an emission of 0
                // sets canResend true, and 15 sets it false.
                val totalMs = (value as Number).toInt()

                (target as OtpViewModel).uiState.update {
                    it.copy(
                        remainingSeconds = totalMs,
                        canResend = totalMs == 0
                    )
                }
            }
            4 -> {
                // Code 4 accepts only Unit and forwards it unchanged to the quiz sink.
                value as Unit

                (target as QuizSink).emit(value)
            }
            5 -> {
                val shd = value as SubsDiscounted

                // Code 5 fills the 50-offer fragment with the discount, the per-period price and a
                // hint. It has no old-price line.
                val lv = target as PaywallOffer50Fragment

                val discountView = lv.discountView.value as DiscountView
                // The comparison between discounted and full plans from compareDetails drives the
                // badge.
                discountView.setCalculatedDiscount(shd.compareDetails())

                val ctx = lv.requireContext()
                val sub = shd.discSubs
                val priceValue = lv.priceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                // The price reads "formatted price/period label" for the discounted plan's own
                // period unit. For example, a step formatting to 4.99 with a period label of week
                // gives "4.99/week". With no active pricing step the text is empty.
                priceValue.text = if (activePricingStep == null) {
                    ""
                } else {
                    "${activePricingStep.formatPriceForUnit(activePricingStep.periodUnit)}/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"
                }

                val hintViewValue = lv.hintView.value as TextView
                val activePricingStep2 = sub.getActivePricingStep()
                // The hint puts the period adverb string into billing_special_offer_hint, or stays
                // empty when there is no active step.
                hintViewValue.text =
                    if (activePricingStep2 == null) "" else ctx.getString(
                        R.string.billing_special_offer_hint,
                        ctx.getString(activePricingStep2.periodUnit.getPeriodAdverbResId())
                    )

                (lv.loadingWrapper.value as View).isVisible = false
            }
            6 -> {
                val shd = value as SubsDiscounted

                // Code 6 shows the full plan's price, struck through, next to the discounted
                // per-period price and the badge.
                val qv = target as PaywallOfferOnCancelScreen

                val firstContext = qv.requireContext()

                val sub = shd.discSubs

                // The result is discarded, but requireContext still throws IllegalStateException
                // if the fragment is detached, so later steps run only with a context.
                qv.requireContext()
                val fullSub = shd.fullSubs

                val oldPriceView = qv.oldPriceView
                val oldPriceTextView = oldPriceView.value as TextView
                val fullPricingStep = fullSub.getActivePricingStep()
                // The full price uses formatPrice, not formatPriceForUnit, so it is not divided
                // into a per-period price.
                oldPriceTextView.text = fullPricingStep?.formatPrice() ?: ""

                // In codes 6, 8, 9 and 10 the strike-through is applied after the old-price text
                // is set. In codes 13, 14 and 15 it is applied before.
                TextBinder.applyStrikeThrough(oldPriceView.value as TextView)

                val priceView = qv.priceView.value as TextView
                val discPricingStep = sub.getActivePricingStep()
                priceView.text = if (discPricingStep == null) {
                    ""
                } else {
                    "${
                        discPricingStep.formatPriceForUnit(
                            discPricingStep.periodUnit
                        )
                    }/${firstContext.getString(discPricingStep.periodUnit.getPricingPeriodResId())}"
                }

                (qv.discountView.value as DiscountView).setCalculatedDiscount(shd.compareDetails())

                // The loading wrapper is hidden only after every field has been filled. If an
                // earlier cast throws, the screen stays in its loading state.
                val wrapperView = qv.loadingWrapper.value as View
                wrapperView.isVisible = false
            }
            // Code 7 mirrors code 5 for the 70-offer fragment, using its priceText and hintText
            // views.
            7 -> {
                val shd = value as SubsDiscounted

                val uv = target as PaywallOffer70Fragment

                (uv.discountView.value as DiscountView).setCalculatedDiscount(shd.compareDetails())

                val ctx = uv.requireContext()
                val sub = shd.discSubs
                val priceTextValue = uv.priceText.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                priceTextValue.text =
                    if (activePricingStep == null) "" else "${
                        activePricingStep.formatPriceForUnit(
                            activePricingStep.periodUnit
                        )
                    }/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"

                val priceHintValue = uv.hintText.value as TextView
                val activePricingStep2 = sub.getActivePricingStep()
                priceHintValue.text =
                    if (activePricingStep2 == null) "" else ctx.getString(
                        R.string.billing_special_offer_hint,
                        ctx.getString(activePricingStep2.periodUnit.getPeriodAdverbResId())
                    )

                val wrapperValue = uv.loadingWrapper.value as View
                wrapperValue.isVisible = false

            }
            // Code 8 matches code 6 for another on-cancel screen, but it sets the badge first.
            8 -> {
                val shd = value as SubsDiscounted

                val zv = target as OfferOnCancelPaywallScreen

                (zv.discountView.value as DiscountView).setCalculatedDiscount(shd.compareDetails())

                zv.requireContext()
                val fullSub = shd.fullSubs

                val oldPriceText = zv.oldPriceText
                val oldTextValue = oldPriceText.value as TextView
                val fullPricingStep = fullSub.getActivePricingStep()
                oldTextValue.text = fullPricingStep?.formatPrice() ?: ""

                TextBinder.applyStrikeThrough(oldPriceText.value as TextView)

                val ctx = zv.requireContext()
                val sub = shd.discSubs

                val priceText = zv.priceText.value as TextView
                val discPricingStep = sub.getActivePricingStep()
                priceText.text = if (discPricingStep == null) {
                    ""
                } else {
                    "${
                        discPricingStep.formatPriceForUnit(
                            discPricingStep.periodUnit
                        )
                    }/${ctx.getString(discPricingStep.periodUnit.getPricingPeriodResId())}"
                }

                val loadingWrapper = zv.loadingWrapper.value as View
                loadingWrapper.isVisible = false

            }
            // Code 9 uses the variant badge and adds a line showing how much is saved, from
            // priceDifference formatted into payment_offer_last_price_diff. It also shows the
            // discounted per-period price and the struck-through full price.
            9 -> {
                val shd = value as SubsDiscounted

                val cw = target as PaywallOfferScreen

                val oldPriceView = cw.oldPriceView

                val discountViewValue = cw.discountView.value as DiscountVariantView
                discountViewValue.setCalculatedDiscount(shd.compareDetails())

                val priceDiffViewValue = cw.priceDiffView.value as TextView
                priceDiffViewValue.text = cw.getString(
                    R.string.payment_offer_last_price_diff,

                    shd.priceDifference().formatValue()
                )

                val ctx = cw.requireContext()
                val sub = shd.discSubs
                val lastPriceViewValue = cw.lastPriceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                lastPriceViewValue.text =
                    if (activePricingStep == null) "" else "${activePricingStep.formatPriceForUnit(activePricingStep.periodUnit)}/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"

                cw.requireContext()
                val fullSub = shd.fullSubs
                val oldPriceViewTextValue = oldPriceView.value as TextView
                val activePricingStep2 = fullSub.getActivePricingStep()
                oldPriceViewTextValue.text =
                    if (activePricingStep2 == null) "" else activePricingStep2.formatPrice()

                TextBinder.applyStrikeThrough(oldPriceView.value as TextView)

                val wrapperViewValue = cw.loadingWrapper.value as View
                wrapperViewValue.isVisible = false

            }
            // Code 10 repeats code 9 for the 78 on-cancel fragment, with its badge held in
            // discountBadge.
            10 -> {
                val shd = value as SubsDiscounted

                val gw = target as PaywallOffer78OnCancelFragment

                val oldPriceView = gw.oldPriceView

                val discountBadgeValue = gw.discountBadge.value as DiscountVariantView
                discountBadgeValue.setCalculatedDiscount(shd.compareDetails())

                val priceDiffViewValue = gw.priceDiffView.value as TextView
                priceDiffViewValue.text = gw.getString(
                    R.string.payment_offer_last_price_diff,

                    shd.priceDifference().formatValue()
                )

                val ctx = gw.requireContext()
                val sub = shd.discSubs
                val priceViewValue = gw.priceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                priceViewValue.text =
                    if (activePricingStep == null) "" else "${activePricingStep.formatPriceForUnit(activePricingStep.periodUnit)}/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"

                gw.requireContext()
                val fullSub = shd.fullSubs

                val oldPriceViewTextValue = oldPriceView.value as TextView
                val activePricingStep2 = fullSub.getActivePricingStep()
                oldPriceViewTextValue.text =
                    if (activePricingStep2 == null) "" else activePricingStep2.formatPrice()
                TextBinder.applyStrikeThrough(oldPriceView.value as TextView)

                val loadingWrapperValue = gw.loadingWrapper.value as View
                loadingWrapperValue.isVisible = false

            }
            // Code 11 fills the biggest-discount badge, the per-period price and the hint. It
            // shows no old price.
            11 -> {
                val shd = value as SubsDiscounted

                val jw = target as PaywallOffer86Fragment

                (jw.discountView.value as DiscountBiggestView).setCalculatedDiscount(shd.compareDetails())

                val ctx = jw.requireContext()
                val sub = shd.discSubs
                val newPriceViewJw = jw.newPriceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                newPriceViewJw.text = if (activePricingStep == null) {
                    ""
                } else {
                    "${
                        activePricingStep.formatPriceForUnit(
                            activePricingStep.periodUnit
                        )
                    }/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"
                }

                val hintViewJw = jw.hintView.value as TextView
                val activePricingStep2 = sub.getActivePricingStep()
                hintViewJw.text =
                    if (activePricingStep2 == null) "" else ctx.getString(
                        R.string.billing_special_offer_hint,
                        ctx.getString(activePricingStep2.periodUnit.getPeriodAdverbResId())
                    )

                val loadingWrapperJw = jw.loadingWrapper.value as View
                loadingWrapperJw.isVisible = false

            }
            // Code 12 binds the on-cancel screen whose buttons are wired in OnCancelOfferScreen.
            // It sets only the biggest-discount badge and the per-period price, with no old price
            // or hint.
            12 -> {
                val shd = value as SubsDiscounted

                val nw = target as OnCancelOfferScreen

                (nw.discountView.value as DiscountBiggestView).setCalculatedDiscount(shd.compareDetails())

                val ctx = nw.requireContext()
                val sub = shd.discSubs
                val priceView = nw.priceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                priceView.text = if (activePricingStep == null) {
                    ""
                } else {
                    "${
                        activePricingStep.formatPriceForUnit(
                            activePricingStep.periodUnit
                        )
                    }/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"
                }

                (nw.loadingWrapper.value as View).isVisible = false

            }
            // Code 13 adds the struck-through full price to the biggest-discount layout.
            13 -> {
                val shd = value as SubsDiscounted

                val rw = target as PaywallOfferBlackFridayBiggestDiscountScreen

                val oldPriceView = rw.oldPriceView

                val discountViewValue = rw.discountView.value as DiscountBiggestView
                discountViewValue.setCalculatedDiscount(shd.compareDetails())

                val ctx = rw.requireContext()
                val sub = shd.discSubs
                val newPriceViewValue = rw.newPriceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                newPriceViewValue.text =
                    if (activePricingStep == null) "" else "${activePricingStep.formatPriceForUnit(activePricingStep.periodUnit)}/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"

                rw.requireContext()
                val fullSub = shd.fullSubs

                val oldPriceViewTextValue = oldPriceView.value as TextView
                // The strike-through goes on before the text here, and the same view is then read
                // again to set the text.
                TextBinder.applyStrikeThrough(oldPriceViewTextValue)
                val oldPriceViewTextValue1 = oldPriceView.value as TextView
                val activePricingStep2 = fullSub.getActivePricingStep()
                oldPriceViewTextValue1.text =
                    if (activePricingStep2 == null) "" else activePricingStep2.formatPrice()

                val loadingWrapperValue = rw.loadingWrapper.value as View
                loadingWrapperValue.isVisible = false

            }
            // Code 14 matches code 13 but uses the shopper-style badge.
            14 -> {
                val shd = value as SubsDiscounted

                val vw = target as BlackFridayPaywallOfferScreen

                val oldPriceView = vw.oldPriceView

                val discountBadgeView = vw.discountBadge.value as DiscountShopperView
                discountBadgeView.setCalculatedDiscount(shd.compareDetails())

                val ctx = vw.requireContext()
                val sub = shd.discSubs
                val newPriceViewValue = vw.newPriceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                newPriceViewValue.text =
                    if (activePricingStep == null) "" else "${activePricingStep.formatPriceForUnit(activePricingStep.periodUnit)}/${ctx.getString(activePricingStep.periodUnit.getPricingPeriodResId())}"

                vw.requireContext()
                val fullSub = shd.fullSubs

                val oldPriceViewTextValue = oldPriceView.value as TextView
                TextBinder.applyStrikeThrough(oldPriceViewTextValue)
                val oldPriceViewTextValue1 = oldPriceView.value as TextView
                val activePricingStep2 = fullSub.getActivePricingStep()
                oldPriceViewTextValue1.text =
                    if (activePricingStep2 == null) "" else activePricingStep2.formatPrice()

                val loadingWrapperView = vw.loadingWrapper.value as View
                loadingWrapperView.isVisible = false

            }
            // Code 15 sets no badge. It prints both prices for the same fixed unit, so old and new
            // amounts are directly comparable.
            15 -> {
                val shd = value as SubsDiscounted

                val zw = target as ShopperDiscountScreen2

                val oldPriceView = zw.oldPriceView

                val ctx = zw.requireContext()
                val sub = shd.discSubs
                val newPriceViewValue = zw.newPriceView.value as TextView
                val activePricingStep = sub.getActivePricingStep()
                // Both prices are shown for the same fixed period unit
                val periodUnit = DefaultPeriodUnit
                // The discounted plan is formatted for DefaultPeriodUnit, not for its own step's
                // unit.
                newPriceViewValue.text =
                    if (activePricingStep == null) "" else "${activePricingStep.formatPriceForUnit(periodUnit)}/${ctx.getString(periodUnit.getPricingPeriodResId())}"

                val ctx2 = zw.requireContext()
                val fullSub = shd.fullSubs

                val oldPriceViewTextView1 = oldPriceView.value as TextView
                TextBinder.applyStrikeThrough(oldPriceViewTextView1)
                val oldPriceViewTextView2 = oldPriceView.value as TextView
                val activePricingStep2 = fullSub.getActivePricingStep()
                // The full price also goes through formatPriceForUnit with the same unit and
                // suffix, unlike codes 6 to 14, which use formatPrice.
                oldPriceViewTextView2.text =
                    if (activePricingStep2 == null) "" else "${activePricingStep2.formatPriceForUnit(periodUnit)}/${ctx2.getString(periodUnit.getPricingPeriodResId())}"

                val wrapper = zw.loadingWrapper.value as View
                wrapper.isVisible = false

            }
            // Code 16 binds three stacked plan views from a GoalsPair. The third plan doubles as
            // the default selection.
            16 -> {
                val uhd = value as GoalsPair

                val l0a = target as PaywallOnboardingNonTrialStackedPlansScreen

                val firstProductView = l0a.firstProductView.value as PaymentPlanVariantView
                val uiFirst = uhd.firstPlan
                val defaultSelection = uhd.thirdPlan

                // Only the first plan view gets a selection action, built from the first plan, the
                // third plan and 0. The second and third views get null.
                PaywallOnboardingNonTrialStackedPlansScreen.bindPlanVariant(
                    view = firstProductView,

                    plan = uiFirst,
                    selection = PlanSelectionAction(uiFirst, defaultSelection, 0)
                )

                val secondProductView = l0a.secondProductView.value as PaymentPlanVariantView
                val uiSecond = uhd.secondPlan

                PaywallOnboardingNonTrialStackedPlansScreen.bindPlanVariant(
                    view = secondProductView,
                    plan = uiSecond,
                    selection = null
                )

                val thirdProductView = l0a.thirdProductView.value as PaymentPlanVariantView
                val uiThird = defaultSelection

                PaywallOnboardingNonTrialStackedPlansScreen.bindPlanVariant(
                    view = thirdProductView,
                    plan = uiThird,
                    selection = null
                )

                // The plan list fades in after all three views are bound, and then the loader is
                // hidden.
                val productsWrapperValue = l0a.productsWrapper.value as ViewGroup
                productsWrapperValue.fadeIn(null)

                val loadingWrapper = l0a.loadingWrapper.value as View
                loadingWrapper.isVisible = false

            }
            17 -> {
                // The cast is unchecked: the list's element type is only checked when each link is
                // used as a URL.
                val links = value as List<String>
                val request = (target as ComposePaywallFragment).context

                // If the fragment has no context, nothing is requested. Otherwise each link
                // becomes one image request with caching disabled, sent through the shared loader
                // for that context.
                request?.let {
                    val imageLoader = ImageLoaderProvider.get(request)
                    links.forEach { image ->
                        imageLoader.load(
                            ImageRequestBuilder(request)
                                .apply {
                                    cachePolicy = ImageCachePolicy.DISABLED
                                    url = image
                                }
                                .build()
                        )
                    }
                }
            }
            // Codes 18 to 21 start the emitted intent from the fragment's context. While the
            // fragment is detached, the context is null and the intent is dropped without error.
            18 -> {
                val safeTarget = value as Intent

                (target as RecapFragment).context?.startActivity(safeTarget)
            }
            19 -> {
                val safeTarget = value as Intent

                (target as RepeatFragment).context?.startActivity(safeTarget)
            }
            20 -> {
                val safeTarget = value as Intent

                (target as LibrarySummariesFragment2).context?.startActivity(safeTarget)
            }
            21 -> {
                val safeTarget = value as Intent

                (target as LibrarySummariesFragment).context?.startActivity(safeTarget)
            }
            22 -> {
                // Code 22 shows a rebill screen in the host's child fragment manager, using the
                // rebill's uniqueKey.
                val ova = value as Rebill

                val uzd = target as ScreenHost

                // Only show the screen when no modal screen is already showing
                val canAddScreen = uzd.childFragmentManager.fragments.none {
                    it is ModalScreen && it.isShowing()
                }

                // If a modal is already showing, the rebill emission is ignored entirely, with no
                // screen, view model call or analytics.
                if (canAddScreen) {
                    val yva = ComposeScreenFragment7()

                    val o = uzd.childFragmentManager
                    val wentToScreen = Navigator.showScreen(yva, o, ova.uniqueKey)
                    // The view model work and the analytics event happen only when showScreen
                    // reports that the screen was shown.
                    if (wentToScreen) {
                        val k1e = uzd.getViewModel()
                        // onRebill runs in the view model's scope, so it outlives this collector's
                        // coroutine. The analytics event below is sent without waiting for it.
                        k1e.viewModelScope.launch {
                            k1e.onRebill(ova)
                        }

                        // requireNonNull throws NullPointerException if the view model's
                        // baseContext is null, so the event is never sent without one.
                        AnalyticsEvents.send(
                            TrackedEvent(2, Objects.requireNonNull(k1e.baseContext), false),
                            k1e.analyticsTracker
                        )
                    }
                }
            }
            // Code 23 binds the team profile. It hides the name when it is null, and hides the
            // contact and info buttons when managerContact is null. Analytics is hidden when
            // spaceInfo is null. Status text colour and the add-seats button colours follow the
            // subscription status.
            23 -> {
                val pv = value as TeamSubscriptionData

                val l3e = target as TeamProfileScreen

                val spaceWrapper = l3e.spaceWrapper
                val addSeatsButton = l3e.addSeatsButton

                val nameView = l3e.nameView
                (nameView.value as TextView).isGone = pv.name == null
                (nameView.value as TextView).text = pv.name

                val state = pv.status
                // ACTIVE and TRIAL get their own labels, and any other status, including an
                // unexpected one, shows the inactive label.
                val statusPrefix = when (state.toString()) {
                    "ACTIVE" -> l3e.getString(R.string.activity_team_profile_sub_status_active)
                    "TRIAL" -> l3e.getString(R.string.activity_team_profile_sub_status_trial)
                    else -> l3e.getString(R.string.activity_team_profile_sub_status_inactive)
                }
                // This reads visibility after the name's isGone was set just above. A null name
                // therefore yields, for status TRIAL, the trial label, a space and the
                // subscription label. With a name present, only the label is shown.
                val statusText = if (!(nameView.value as TextView).isVisible) {
                    StringFormatter.concat(
                        statusPrefix,
                        " ",
                        l3e.getString(R.string.activity_team_profile_subscription)
                    )
                } else {
                    statusPrefix
                }
                (spaceWrapper.value as TextView).text = statusText

                val spaceWrapperValue = spaceWrapper.value as TextView
                val actionInfoState = state
                // The status colour is green for ACTIVE and TRIAL and orange otherwise, with theme
                // attributes resolved against the text view.
                val colorRes = when (actionInfoState) {
                    "ACTIVE", "TRIAL" -> R.attr.colorAccentGreen
                    else -> R.attr.colorAccentOrange
                }
                spaceWrapperValue.setTextColor(
                    ImageFormats.resolveThemeColor(spaceWrapper.value as TextView, colorRes)
                )

                val seatsCountView = l3e.seatsCountView
                // Missing seat counts show as 0. For example, usedSeats null and totalSeats 5 are
                // formatted as 0 and 5.
                val used = pv.usedSeats ?: 0
                val total = pv.totalSeats ?: 0
                (seatsCountView.value as TextView).text =
                    l3e.getString(R.string.activity_team_profile_seats_count, used, total)

                (l3e.contactManagerButton.value as Button).isGone = pv.managerContact == null

                (l3e.infoButton.value as ImageButton).isGone = pv.managerContact == null

                (l3e.analyticsWrapper.value as View).isGone = pv.spaceInfo == null

                // The add-seats button follows the same status rule: primary background and
                // on-primary text for ACTIVE and TRIAL, default button colours otherwise.
                val colorBtnRes = when (actionInfoState) {
                    "ACTIVE", "TRIAL" -> R.attr.colorPrimary
                    else -> R.attr.colorDefaultButton
                }
                val colorTextRes = when (actionInfoState) {
                    "ACTIVE", "TRIAL" -> R.attr.colorOnPrimary
                    else -> R.attr.colorOnSurfaceDefault
                }

                val addSeatsButtonValue1 = addSeatsButton.value as Button
                val addSeatsButtonValue2 = addSeatsButton.value as Button
                // Each theme attribute is resolved through the button's own context before the
                // colours are applied as a tint list and text colour.
                val colorBtn = ImageFormats.resolveThemeColor(addSeatsButtonValue1, colorBtnRes)
                val colorText = ImageFormats.resolveThemeColor(addSeatsButtonValue2, colorTextRes)

                (addSeatsButton.value as Button).backgroundTintList =
                    ColorStateList.valueOf(colorBtn)
                (addSeatsButton.value as Button).setTextColor(colorText)


            }
            else -> {
                // Any other code requires a String value and then sets the view model's
                // loadingState to false.
                val s = value as String

                (target as ViewModelState).loadingState.value = false

            }
        }
    }
}
