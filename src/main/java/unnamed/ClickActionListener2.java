/*
 * Handles clicks for an UpsellFragment, with the action byte set at construction deciding the
 * effect: 0 closes the fragment, 1 records analytics and submits the entered email through the
 * view model, and any other value dispatches the alternate action.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

public final class ClickActionListener2 implements View.OnClickListener {
    public final byte action;
    public final UpsellFragment host;

    public ClickActionListener2(UpsellFragment host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        UpsellFragment host = this.host;
        switch (action) {
            case 0:
                host.close();
                break;
            case 1:
                // The email is read once for analytics, where null becomes an empty string, and
                // read again to decide whether to submit. A null email is still tracked but never
                // dispatched.
                UpsellViewModel upsellViewModel = (UpsellViewModel) host.viewModelLazy.getValue();
                AnalyticsTracker analytics = upsellViewModel.analytics;
                ObservableState emailState = upsellViewModel.emailState;
                String email = (String) emailState.getValue();
                analytics.setUserProperty(new Pair("upsell_email", email == null ? "" : email));
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("email", email != null ? email : "");
                String language = upsellViewModel.localeProvider.currentLocale().getLanguage();
                pairs[1] = new Pair("locale", language);
                analytics.track(new AnalyticsEvent("upsell_android", MapUtils.mapOf(pairs), (byte) 25));
                if (emailState.getValue() != null) {
                    upsellViewModel.dispatch(upsellViewModel.stateScope, SubmitEmailAction.INSTANCE);
                }
                break;
            default:
                // The default case dispatches AlternateAction through the view model's
                // EventViewModel type, using its stateScope.
                EventViewModel baseViewModel = (UpsellViewModel) host.viewModelLazy.getValue();
                baseViewModel.dispatch(baseViewModel.stateScope, AlternateAction.INSTANCE);
                break;
        }
    }
}
