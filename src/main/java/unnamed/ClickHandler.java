/*
 * Handles a click in one of three ways, chosen by the variant byte set at construction. Variant 0
 * forwards to the target's close handler, 1 sends a CloseEvent through the view model, and any
 * other value runs the cancel-flow confirmation. The confirmation first tracks an analytics
 * payload built from the selected reason and the free text. It then branches on the separately
 * held confirmed reason to send a reason event, open the web flow, mark an action as taken or show
 * the support dialog.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    public final byte variant;
    public final ClickCallbackTarget target;

    public ClickHandler(ClickCallbackTarget target, byte variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte variant = this.variant;
        ClickCallbackTarget target = this.target;
        switch (variant) {
            case 0:
                target.onCloseClicked();
                return;
            case 1: {
                BaseViewModel viewModel = target.getViewModel();
                CloseEvent event = CloseEvent.INSTANCE;
                viewModel.sendEvent(viewModel.analyticsContext, event);
                return;
            }
            default: {
                CancelFlowViewModel viewModel = target.getViewModel();
                EventChannel eventChannel = viewModel.eventChannel;
                AccessSource accessSource = viewModel.accessSource;
                AnalyticsContext analyticsContext = viewModel.analyticsContext;
                CancelReason selected = (CancelReason) viewModel.selectedReason.getValue();
                String reasonName;
                // A missing selection, or a reason whose name() yields null, is tracked as "none",
                // which JourneyEventPayload variant 0 lower-cases to "none".
                if (selected == null || (reasonName = selected.name()) == null) {
                    reasonName = "none";
                }

                String otherReasonText = (String) viewModel.otherReasonText.state.getValue();
                // Tracking comes before the branch below, so every confirmation click is recorded
                // whatever the outcome.
                AnalyticsDispatcher.track(new JourneyEventPayload(analyticsContext, reasonName, otherReasonText, (byte) 0), eventChannel);
                CancelReason confirmed = (CancelReason) viewModel.confirmedReason.state.getValue();
                // A null confirmed reason becomes -1 and lands in the default branch; otherwise
                // the ordinal is translated through the switch map into the case numbers below.
                switch (confirmed == null ? -1 : u72.$SwitchMap$unnamed$l72[confirmed.ordinal()]) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        viewModel.sendEvent(analyticsContext, new ReasonEvent(confirmed));
                        break;
                    // Case 6 prefers the web flow when the access source lists APP_TO_WEB; only
                    // without it does it record the action and emit a ContextEvent with code 13.
                    // accessSource must be a DefaultAccessSource here, or the cast throws.
                    case 6: {
                        List features = ((DefaultAccessSource) accessSource).getFeatures();
                        if (features.contains(AccessFeature.APP_TO_WEB)) {
                            viewModel.openWeb();
                            break;
                        }
                        // Sets the flag to true atomically.
                        ValueCell actionTaken = viewModel.actionTaken;
                        Object current;
                        // compareAndSet fails if another writer changed the cell between the read
                        // and the set, so the loop rereads and retries until true is stored.
                        do {
                            current = actionTaken.getValue();
                        } while (!actionTaken.compareAndSet(current, Boolean.TRUE));
                        eventChannel.emit(new ContextEvent(analyticsContext, (byte) 13));
                        break;
                    }
                    case 7:
                        viewModel.dialogEvents.post(DialogType.CONTACT_SUPPORT_DIALOG);
                        break;
                    // Also reached for a null confirmed reason: with APP_TO_WEB it opens the web
                    // flow, otherwise it sends FlowEvent(4).
                    default: {
                        List features = ((DefaultAccessSource) accessSource).getFeatures();
                        if (features.contains(AccessFeature.APP_TO_WEB)) {
                            viewModel.openWeb();
                            break;
                        }
                        viewModel.sendEvent(analyticsContext, new FlowEvent(4));
                        break;
                    }
                }
                return;
            }
        }
    }
}
