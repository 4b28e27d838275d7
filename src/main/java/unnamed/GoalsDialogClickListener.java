package unnamed;

import android.view.View;

import com.miretra.books.R;

/**
 * Mode 0 re-runs view preparation. Any other mode opens the manage-goals confirmation dialog.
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
        byte mode = this.mode;
        ManageGoalsFragment manageGoalsFragment = this.fragment;
        switch (mode) {
            case 0:
                manageGoalsFragment.onViewPrepared();
                return;
            default:
                // These references are built on each click, so they bind whatever presenter
                // getPresenter() returns at that moment.
                ActionReference actionReference = new ActionReference(
                        0,
                        manageGoalsFragment.getPresenter(),
                        GoalsDialogController.class,
                        "updateGoals",
                        "updateGoals()V",
                        0,
                        (byte) 4
                );
                ActionReference actionReference2 = new ActionReference(
                        0,
                        manageGoalsFragment.getPresenter(),
                        GoalsDialogController.class,
                        "close",
                        "close()V",
                        0,
                        (byte) 5
                );
                // The callback receives close first and updateGoals second. Keep this order in
                // step with Callback3's parameters.
                DialogUtils.show(
                        manageGoalsFragment,
                        R.layout.dialog_manage_goals_confirm,
                        new Callback3(
                                actionReference2,
                                actionReference,
                                (byte) 17
                        ),
                        6
                );
                return;
        }
    }
}
