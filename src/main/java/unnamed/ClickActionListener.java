/*
 * Turns a click on a team plan screen into one of five actions, chosen by the kind byte fixed at
 * construction. Kind 0 closes through the view model, and kind 1 opens the add-seats bottom sheet.
 * Kinds 2 and 3 read the current PlanDetails from the view model's plan flow and emit an
 * OpenUrlEvent on its events stream. Any other kind opens the help link directly with the
 * fragment's host context. Every link branch does nothing when the plan value or its link is null.
 */
package unnamed;

import android.view.View;

import com.miretra.books.R;

public final class ClickActionListener implements View.OnClickListener {
    public final byte kind;
    public final TeamPlanFragment fragment;

    public ClickActionListener(TeamPlanFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves every button, so the fragment is read once here and the switch
        // picks the action.
        TeamPlanFragment fragment = this.fragment;
        switch(this.kind) {
            case 0: {
                fragment.getViewModel().close();
                return;
            }
            case 1: {
                AddSeatsAction addSeatsAction = new AddSeatsAction(fragment, ((byte)11));
                // The sheet gets a DialogBinder wrapping an AddSeatsAction, so the sheet's
                // controls call back into this same fragment.
                UiHelpers.showBottomSheet(fragment, R.layout.dialog_add_more_seats, new DialogBinder(addSeatsAction, ((byte)4)), 6);
                return;
            }
            case 2: {
                TeamPlanViewModel viewModel = fragment.getViewModel();
                // Reads the flow's current value instead of collecting it, so a click before any
                // plan has loaded finds null and is ignored.
                PlanDetails value = (PlanDetails)viewModel.planState.flow.getValue();
                if(value != null) {
                    String link = value.primaryLink;
                    if(link != null) {
                        OpenUrlEvent event = new OpenUrlEvent(link);
                        viewModel.emit(viewModel.events, event);
                    }
                }

                return;
            }
            case 3: {
                TeamPlanViewModel viewModel = fragment.getViewModel();
                PlanDetails value = (PlanDetails)viewModel.planState.flow.getValue();
                if(value != null) {
                    String link = value.secondaryLink;
                    if(link != null) {
                        OpenUrlEvent event = new OpenUrlEvent(link);
                        viewModel.emit(viewModel.events, event);
                    }
                }

                return;
            }
            default: {
                // Unlike kinds 2 and 3, this branch opens the link itself rather than emitting an
                // event for the view model's observers.
                PlanDetails value = (PlanDetails)fragment.getViewModel().planState.flow.getValue();
                String link = value != null ? value.helpLink : null;
                if(link != null) {
                    Links.openUrl(fragment.requireHostContext(), link, null, null);
                }

                return;
            }
        }
    }
}
