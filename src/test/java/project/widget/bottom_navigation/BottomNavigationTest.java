/*
 * Tests tab selection in BottomNavigation. A tap activates the tapped tab, leaves home unactivated
 * and calls the listener with the tab and true. A selectControl call from code with false does not
 * call the listener, yet still activates the plan tab hidden by setPlanVisible(false). A later
 * call with true calls the listener once and moves the activation.
 */
package project.widget.bottom_navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.miretra.books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.MainTab;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tappingATabSelectsItAloneAndTellsTheListener() {
        BottomNavigation bar = new BottomNavigation(activity);
        activity.setContentView(bar);
        List<Object> selected = new ArrayList<>();
        // The listener is a Kotlin function type taking the tab and a by-user flag, so from Java
        // it must return Unit.INSTANCE.
        bar.setOnControlSelected((tab, byUser) -> {
            selected.add(tab);
            selected.add(byUser);
            return Unit.INSTANCE;
        });

        View explore = bar.findViewById(R.id.btn_layout_bottom_navigation_explore);
        explore.performClick();

        assertTrue(explore.isActivated());
        assertFalse(bar.findViewById(R.id.btn_layout_bottom_navigation_home).isActivated());
        // selected holds the tab and then the flag in call order, so one click must give exactly
        // EXPLORE and then true.
        assertEquals(List.of(MainTab.EXPLORE, true), selected);
    }

    @Test
    public void selectingFromCodeCanStayQuietAndHiddenTabsStillFollow() {
        BottomNavigation bar = new BottomNavigation(activity);
        int[] calls = new int[1];
        bar.setOnControlSelected((tab, byUser) -> {
            calls[0]++;
            return Unit.INSTANCE;
        });
        bar.setPlanVisible(false);

        bar.selectControl(MainTab.PLAN, false);

        assertEquals(0, calls[0]);
        assertEquals(View.GONE, bar.planView.getVisibility());
        // Hiding a tab only changes its visibility; the tab can still be selected and activated.
        assertTrue(bar.planView.isActivated());
        bar.selectControl(MainTab.LIBRARY, true);
        assertFalse(bar.planView.isActivated());
        assertEquals(1, calls[0]);
    }
}
