/*
 * Pairs a TabLayout with an expanded flag that starts false.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutHelper {
    public boolean expanded;
    public final TabLayout tabLayout;

    public TabLayoutHelper(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
