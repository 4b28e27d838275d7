/*
 * Creates a new DailyInsightsFragment on each call and stores the position under the "POSITION"
 * key in a bundle that is merged into the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

public final class PositionFragmentFactory implements ScreenArgs {
    public final int position;

    public PositionFragmentFactory(int i) {
        this.position = i;
    }

    @Override
    public final Fragment createFragment(FragmentFactory navigationHost) {
        // The factory argument is only null-checked and is otherwise unused.
        navigationHost.getClass();
        DailyInsightsFragment dailyInsightsFragment = new DailyInsightsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", this.position);
        SharedHelpers.mergeArguments(dailyInsightsFragment, bundle);
        return dailyInsightsFragment;
    }
}
