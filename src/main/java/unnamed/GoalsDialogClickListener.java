package unnamed;

import android.view.View;

import com.miretra.books.R;

import feature.home.for_you.manage_goals.ManageGoalsViewModel;
import kotlin.Unit;

/**
 * Mode 0 is the close button (the fragment's onViewPrepared). Any other mode opens the manage-goals
 * confirmation dialog.
 */
public final class GoalsDialogClickListener implements View.OnClickListener {
    public final byte mode;
    public final ManageGoalsFragment fragment;

    public GoalsDialogClickListener(ManageGoalsFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ManageGoalsFragment manageGoalsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                manageGoalsFragment.onViewPrepared();
                return;
            default:
                // The answers are built on each click, so they call whatever presenter the
                // fragment has at that moment.
                ManageGoalsViewModel presenter = manageGoalsFragment.getPresenter();
                // The callback receives close first and updateGoals second. Keep this order in
                // step with DialogAnswers' parameters.
                DialogUtils.show(
                        manageGoalsFragment,
                        R.layout.dialog_manage_goals_confirm,
                        new DialogAnswers(
                                () -> {
                                    manageGoalsFragment.onBackPressed();
                                    return Unit.INSTANCE;
                                },
                                () -> {
                                    presenter.updateGoals();
                                    manageGoalsFragment.onBackPressed();
                                    return Unit.INSTANCE;
                                },
                                (byte) 17
                        ),
                        6
                );
                return;
        }
    }
}
