/*
 * Collects integer counts from a flow and shows each one in the text of one of three library tabs.
 * The index fixed at construction picks both the tab and the adapter count field. Each emitted
 * number is stored in the adapter before the tab text is reset from getPageTitle, so the title is
 * built from the new count.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

public final class TabTextUpdater implements kotlinx.coroutines.flow.FlowCollector {

    /**
     * Stored as a byte. Only 0 and 1 are tested, so any other value updates the third tab and
     * thirdBookCount.
     */
    public final byte index;
    public final TabPagerAdapter state;
    public final LibraryScreen owner;

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.index) {
            case 0:
                state.firstBookCount = ((Number) obj).intValue();
                TabLayout.Tab tabAt = ((TabLayout) owner.tabLayout.getValue()).getTabAt(0);
                // If the tab does not exist, only the text update is skipped; the count is still
                // kept in the adapter.
                if (tabAt != null) {
                    tabAt.setText(state.getPageTitle(0));
                }
                return Unit.INSTANCE;
            case 1:
                state.secondBookCount = ((Number) obj).intValue();
                TabLayout.Tab tabAt2 = ((TabLayout) owner.tabLayout.getValue()).getTabAt(1);
                if (tabAt2 != null) {
                    tabAt2.setText(state.getPageTitle(1));
                }
                return Unit.INSTANCE;
            default:
                state.thirdBookCount = ((Number) obj).intValue();
                TabLayout.Tab tabAt3 = ((TabLayout) owner.tabLayout.getValue()).getTabAt(2);
                if (tabAt3 != null) {
                    tabAt3.setText(state.getPageTitle(2));
                }
                return Unit.INSTANCE;
        }
    }

    public TabTextUpdater(TabPagerAdapter state, LibraryScreen owner, byte p) {
        this.index = p;
        this.state = state;
        this.owner = owner;
    }
}
