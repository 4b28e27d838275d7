/*
 * Renders one of an installment trial choice fragment's flows into its views, with the branch
 * fixed by kind at construction. Kind 0 takes a TrialGuideState and fills the guide, reminder,
 * payment title, selection and explainer. Kind 1 reveals the other-plans button. Kind 2 takes a
 * TrialChoiceStep, switches wrappers and buttons, and sends an analytics event. Any other kind
 * requests the notification permission. The view model, reached through
 * fragment.createViewModel(), supplies item lookups, takes selection changes and carries
 * analytics.
 */
package unnamed

import android.os.Build
import android.view.View
import com.miretra.books.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

// kind selects which of the fragment's flows this collector renders
class TrialGuideCollector(
    private val fragment: InstallmentTrialChoiceFragment,
    private val kind: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val state = value as TrialGuideState
                val details = state.details
                val selected = state.selected
                val locale = state.locale
                // Falls back to 0 when there is no default pricing step or period.
                val trialDays = details.defaultPricingStep?.period?.days ?: 0
                // The reminder comes 2 days before the trial ends when the trial is longer than 3
                // days, and 1 day before otherwise.
                val reminderDays = if (trialDays > 3) 2 else 1

                fragment.trialGuideSteps.setTrialDays(trialDays)
                fragment.trialGuideSteps.setGoals(state.goals)

                val reminderText = fragment.getString(
                    R.string.payments_paywall_onboarding_reminder_description,
                    fragment.resources.getQuantityString(
                        R.plurals.payments_paywall_onboarding_reminder_days,
                        reminderDays,
                        reminderDays
                    )
                )
                fragment.reminderDescription.setHtmlTextPrimary(reminderText)

                val reminderCalendar = Calendar.getInstance(locale)
                reminderCalendar.time = Date()
                // The reminder date is today plus trialDays minus reminderDays. A 7-day trial
                // gives today+5, a 3-day trial gives today+2, and a trialDays of 0 gives
                // yesterday.
                reminderCalendar.add(Calendar.DAY_OF_MONTH, trialDays - reminderDays)
                fragment.reminderDate.text = fragment.getString(
                    R.string.payments_paywall_onboarding_reminder_date,
                    SimpleDateFormat("d", locale).format(reminderCalendar.time),
                    SimpleDateFormat("MMMM", locale).format(reminderCalendar.time)
                )

                //...................................Trial Payment Choice...................................

                val unit = PriceUnit.DISPLAY
                val pricing = details.activePricingStep
                // Without an active pricing step, the trial-days and payment-title texts keep
                // whatever they showed before.
                if (pricing != null) {
                    fragment.trialDaysView.text = fragment.getString(
                        R.string.payments_paywall_onboarding_installment_choice_trial_days,
                        trialDays
                    )
                    // With installment details, the title uses the billing-cycle price, passed as
                    // null when there is no billing cycle. Otherwise it uses the lowercased plan
                    // title and the full price.
                    val title = if (details.installmentDetails != null) {
                        fragment.requireContext().getString(
                            R.string.payments_paywall_onboarding_installment_choice_split_title,
                            pricing.formatPriceForUnit(unit),
                            fragment.getString(CommonUtils2.getPricingPeriodResId(unit)),
                            details.billingCycle?.let { pricing.formatPriceForCycle(it) }
                        )
                    } else {
                        fragment.requireContext().getString(
                            R.string.payments_paywall_onboarding_non_installment_choice_split_title,
                            pricing.formatPriceForUnit(unit),
                            fragment.getString(CommonUtils2.getPricingPeriodResId(unit)),
                            fragment.getString(CommonUtils2.getPlanTitleResId(pricing.periodUnit)).lowercase(),
                            pricing.formatPrice()
                        )
                    }
                    fragment.paymentTitle.text = title
                }

                fragment.choiceView.isSelected = selected
                // The listener is replaced on each emission and flips the selected flag captured
                // from this state.
                fragment.choiceView.setOnClickListener {
                    fragment.createViewModel().updateSelection(!state.selected)
                }

                val explainerText = if (selected) {
                    AppHelpers2.formatInstallmentExplainer(fragment, details, trialDays)
                } else {
                    AppHelpers2.formatSplitExplainer(fragment.requireContext(), state.details, trialDays)
                }
                if (selected) {
                    // Each selected emission posts a tracking call to run after the current view
                    // work. If the view is null, nothing is posted.
                    fragment.view?.post { fragment.trackInstallmentNegotiation() }
                }
                // A null or blank explainer hides the view but keeps its layout space.
                fragment.explainerView.visibility =
                    if (!explainerText.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
                fragment.explainerView.text = explainerText ?: ""

                // These two texts come from the view model's primary installment item, not from
                // state.details.
                val primaryInstallment = fragment.createViewModel().itemsByKey["KEY_INSTALLMENT_PRIMARY"]
                fragment.installmentPeriod.text = fragment.getString(
                    R.string.payments_paywall_onboarding_installment_choice_period_desc,
                    primaryInstallment?.installmentDetails?.count
                )
                fragment.installmentPrice.text = fragment.getString(
                    R.string.payments_paywall_onboarding_installment_choice_price_desc,
                    primaryInstallment?.activePricingStep?.formatPrice()
                )
            }

            1 -> {
                // The emitted value is kept as the button's tag. Nothing here hides the button
                // again.
                fragment.otherPlansButton.tag = value
                fragment.otherPlansButton.visibility = View.VISIBLE
            }

            2 -> {
                val step = value as TrialChoiceStep
                // A loading step hides the content. Each other wrapper shows only for its own step
                // type.
                val isLoading = step is LoadingStep
                fragment.contentWrapper.visibility = if (!isLoading) View.VISIBLE else View.GONE
                fragment.loadingWrapper.visibility = if (isLoading) View.VISIBLE else View.GONE
                fragment.trialGuideWrapper.visibility = if (step is TrialGuideStep) View.VISIBLE else View.GONE
                fragment.reminderWrapper.visibility = if (step is ReminderStep) View.VISIBLE else View.GONE
                fragment.paymentWrapper.visibility = if (step is PaymentStep) View.VISIBLE else View.GONE

                // On the payment step the start-trial block takes the continue button's place.
                // INVISIBLE keeps both buttons' space in the layout.
                if (step == PaymentStep) {
                    fragment.startFreeTrialWrapper.visibility = View.VISIBLE
                    fragment.continueButton.visibility = View.INVISIBLE
                } else {
                    fragment.continueButton.visibility = View.VISIBLE
                    fragment.startFreeTrialWrapper.visibility = View.INVISIBLE
                }

                if (step == ReminderStep) {
                    // Only the reminder step animates with the installment adapter. Every other
                    // step, including loading, uses the trial adapter, and reading value forces
                    // the lazy adapter into being.
                    AppUtils.animateBackgroundColor(fragment.installmentAdapterLazy.value, fragment)
                } else {
                    AppUtils.animateBackgroundColor(fragment.trialAdapterLazy.value, fragment)
                }

                // An event with the step id goes out on every non-loading emission, including a
                // repeat of the same step.
                if (!isLoading) {
                    val viewModel = fragment.createViewModel()
                    EventUtils.send(
                        MakePaymentEvent(viewModel.analyticsContext, step.id),
                        viewModel.eventBus
                    )
                }
            }

            else -> {
                // The request is made only on API 33 and above. Below that, nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.planChoiceLauncher.launch(
                        android.Manifest.permission.POST_NOTIFICATIONS,
                        null
                    )
                }
            }
        }
    }
}
