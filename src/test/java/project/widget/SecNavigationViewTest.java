/*
 * Exercises SecNavigationView under Robolectric. One test builds the bar from an attribute set and
 * checks which title, back, icon and button views it shows or hides, and that a click on the main
 * button reaches the listener. It also checks how a blank title and an empty button text are
 * treated. The other test feeds status bar insets to the bar and checks its top padding, both with
 * insets on and with them turned off.
 */
package project.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.miretra.books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecNavigationViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the insets through WindowInsetsCompat and converts them to the platform type that
     * onApplyWindowInsets takes; only the statusBars type carries a value, a top of the given
     * pixels.
     */
    private static WindowInsets statusBar(int top) {
        return new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, top, 0, 0))
                .build().toWindowInsets();
    }

    @Test
    public void barShowsWhatItsAttributesGiveAndHidesTheRest() {
        SecNavigationView bar = new SecNavigationView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snvTitle, "Settings")
                .addAttribute(R.attr.snvBtnText, "Done")
                .addAttribute(R.attr.snvBtnMainIcon, "@drawable/ic_back_placeholder")
                .addAttribute(R.attr.snvHideBackButton, "true")
                .build());
        activity.setContentView(bar);
        // A one-element array lets the lambda count clicks, as a Java lambda can only capture
        // effectively final locals.
        int[] clicks = new int[1];
        bar.setOnBtnClickListener(v -> clicks[0]++);

        TextView title = bar.findViewById(R.id.tv_layout_sec_navigation_title);
        assertEquals("Settings", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.tv_layout_sec_navigation_secondary_title).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.btn_layout_sec_navigation_back).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.btn_layout_sec_navigation_icon_secondary).getVisibility());
        // The main icon attribute must leave a drawable on the main button, which the test reads
        // as an ImageView.
        assertNotNull(((ImageView) bar.getMainButton()).getDrawable());

        bar.findViewById(R.id.btn_layout_sec_navigation_button).performClick();
        assertEquals(1, clicks[0]);

        // A title of only spaces counts as blank, so the title view is hidden rather than shown
        // empty.
        bar.setTitle("  ");
        assertEquals(View.GONE, title.getVisibility());
        // Only a null text hides the button; an empty one keeps it.
        bar.setBtnText("");
        assertEquals(View.VISIBLE, bar.findViewById(R.id.btn_layout_sec_navigation_button).getVisibility());
    }

    @Test
    public void statusBarInsetPadsTheTopOverTheBasePaddingUnlessTurnedOff() {
        SecNavigationView bar = new SecNavigationView(activity);
        // The bottom padding serves as the base for both edges; the turned-off bar below shows
        // that the default top padding equals it.
        int base = bar.getPaddingBottom();
        bar.onApplyWindowInsets(statusBar(24));
        bar.onApplyWindowInsets(statusBar(24));
        // Insets replace, and never add up over repeated calls.
        assertEquals(base + 24, bar.getPaddingTop());
        assertEquals(base, bar.getPaddingBottom());

        SecNavigationView flat = new SecNavigationView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snvApplyInsets, "false").build());
        flat.onApplyWindowInsets(statusBar(24));
        // With snvApplyInsets set to false, the same 24 pixel inset leaves the top padding at the
        // base.
        assertEquals(base, flat.getPaddingTop());
    }
}
