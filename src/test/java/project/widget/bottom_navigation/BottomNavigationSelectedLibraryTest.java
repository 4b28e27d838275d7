/*
 * Tests BottomNavigationSelectedLibrary in two ways. Measured and laid out at 300 pixels wide, the
 * bar must mark the library tab and its icon as activated, leave the plan tab unactivated, and
 * report the library tab's centre x. Fed navigation bar insets, it must pad its left, right and
 * bottom by them.
 */
package project.widget.bottom_navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.miretra.books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationSelectedLibraryTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void barShowsTheLibraryTabSelectedAndCentresOnIt() {
        BottomNavigationSelectedLibrary bar = new BottomNavigationSelectedLibrary(activity);
        activity.setContentView(bar);
        // The width is exact so the tab split is known, and layout uses the measured height, so
        // the tabs have real positions when getLibraryCenterX is read.
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, 300, bar.getMeasuredHeight());

        assertTrue(bar.libraryView.isActivated());
        assertFalse(bar.planView.isActivated());
        // Three equal tabs of 100: the library tab is the last, centred at 250.
        assertEquals(250F, bar.getLibraryCenterX(), 0F);
        assertTrue(bar.libraryIconView.isActivated());
        assertEquals(R.id.iv_layout_bottom_navigation_selected_library_library, bar.libraryIconView.getId());
    }

    @Test
    public void navigationBarInsetsPadTheSidesAndBottomOnly() {
        BottomNavigationSelectedLibrary bar = new BottomNavigationSelectedLibrary(activity);
        WindowInsets insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(10, 20, 30, 40))
                .build().toWindowInsets();

        bar.onApplyWindowInsets(insets);

        assertEquals(10, bar.getPaddingLeft());
        // Of the insets 10, 20, 30 and 40, only the top is not applied, so the padding reads 10,
        // 0, 30 and 40.
        assertEquals(0, bar.getPaddingTop());
        assertEquals(30, bar.getPaddingRight());
        assertEquals(40, bar.getPaddingBottom());
    }
}
