/*
 * Attribute sets of custom views that read them by index.
 */
package unnamed;

import com.miretra.books.R;

public final class WidgetStyleables {
    /** 0 the faded edges (flags), then the fade lengths: 1 bottom, 2 left, 3 right, 4 top. */
    public static final int[] fadingEdgeLayout = R.styleable.FadingEdgeLayout;

    /**
     * 0 whether insets pad the bar, 1 main icon, 2 secondary icon, 3 button text, 4 hide the back
     * button, 5 secondary title, 6 title.
     */
    public static final int[] secNavigationView = R.styleable.SecNavigationView;

    private WidgetStyleables() {
    }
}
