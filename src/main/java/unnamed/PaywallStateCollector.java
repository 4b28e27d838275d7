/*
 * Flow collector for the in-app paywall screen; a byte code fixed at construction picks how each
 * emitted value updates the screen. Code 0 takes SubscriptionDetails, then fills the title and the
 * subscribe button text and hides the loading wrapper. Any other code takes OtherPlansData, stores
 * it as the other-plans button's tag and shows that button. Both branches return Unit at once and
 * never suspend.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.miretra.books.R;

import java.time.Period;

import kotlin.Unit;

public final class PaywallStateCollector implements Emitter {
    public final byte action;
    public final InAppPaywallScreen screen;

    public PaywallStateCollector(InAppPaywallScreen inAppPaywallScreen, byte b) {
        this.action = b;
        this.screen = inAppPaywallScreen;
    }

    @Override
    public final Object emit(Object obj, Continuation3 continuation) {
        InAppPaywallScreen screen = this.screen;
        switch (this.action) {
            case 0: {
                // Unchecked cast: under code 0 the flow must emit SubscriptionDetails.
                SubscriptionDetails subscriptionDetails = (SubscriptionDetails) obj;
                TextView titleView = (TextView) screen.titleText.getValue();
                PricingStep primaryStep = subscriptionDetails.getPrimaryPricingStep();
                CharSequence title;
                // Without a primary pricing step the title is empty, and no trial text or badge is
                // built.
                if (primaryStep == null) {
                    title = "";
                } else {
                    PricingStep trialStep = subscriptionDetails.getDefaultPricingStep();
                    Period period;
                    int days;
                    // A missing default step or a missing period counts as 0 days, and 0 is still
                    // passed as the plural quantity.
                    if (trialStep != null && (period = trialStep.period) != null) {
                        days = period.getDays();
                    } else {
                        days = 0;
                    }
                    // Format arguments in positions 0 to 4: the trial-days text, the price for the
                    // PRIMARY period, that period's unit label, the billing period label, and the
                    // total price text.
                    Object[] objArr = new Object[5];
                    String trialDaysText = screen.getResources()
                            .getQuantityString(R.plurals.payments_paywall_onboarding_trial_days, days,
                            Integer.valueOf(days));
                    objArr[0] = trialDaysText;
                    PricePeriod pricePeriod = PricePeriod.PRIMARY;
                    objArr[1] = primaryStep.priceFor(pricePeriod);
                    objArr[2] = screen.getString(PeriodLabels.unitLabelRes(pricePeriod));
                    objArr[3] = screen.getString(PeriodLabels.periodLabelRes(primaryStep.billingPeriod));
                    objArr[4] = primaryStep.totalPriceText();
                    String text = screen.getString(R.string.payments_paywall_onboarding_split_title, objArr);
                    SpannableString spannable = new SpannableString(text);
                    // highlights the trial length at the start of the title
                    if (kotlin.text.c.s(text, trialDaysText, false)) {
                        // The badge span runs from 0 for trialDaysText.length() characters, so a
                        // 7-character trial text is badged on characters 0 to 6. Colors come from
                        // the screen's lazy values, and sizes are 6 dp, 4 dp and 4.0 dp converted
                        // to pixels.
                        spannable.setSpan(new RoundedBackgroundSpan(((Number) screen.badgeBackgroundColor.getValue()).intValue(),
                                ((Number) screen.badgeTextColor.getValue()).intValue(), Dimens.dpToPx(6), Dimens.dpToPx(4), Dimens.dpToPxF(4.0F)), 0,
                                trialDaysText.length(), 33);
                    }
                    title = spannable;
                }
                titleView.setText(title);
                TextView subscribeButton = (TextView) screen.subscribeButton.getValue();
                Context context = screen.requireContext();
                // When a default step exists, the button shows that step's period day count;
                // otherwise it shows the plain subscribe label.
                PricingStep defaultPricingStep = subscriptionDetails.getDefaultPricingStep();
                String buttonText;
                if (defaultPricingStep == null) {
                    buttonText = context.getString(R.string.billing_btn_subscribe);
                } else {
                    buttonText = context.getString(R.string.billing_btn_trial_days, Integer.valueOf(defaultPricingStep.period.getDays()));
                }
                subscribeButton.setText(buttonText);
                ((View) screen.loadingWrapper.getValue()).setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            default: {
                // The plans data is attached to the button view as its tag before the button is
                // made visible.
                OtherPlansData otherPlansData = (OtherPlansData) obj;
                ViewProperty viewProperty = screen.otherPlansButton;
                ((View) viewProperty.getValue()).setTag(otherPlansData);
                ((View) viewProperty.getValue()).setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        }
    }
}
