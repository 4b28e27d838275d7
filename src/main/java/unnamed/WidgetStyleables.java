/*
 * Attribute sets of custom views that read them by index.
 */
package unnamed;

import com.miretra.books.R;

public final class WidgetStyleables {
    /** 0 the faded edges (flags), then the fade lengths: 1 bottom, 2 left, 3 right, 4 top. */
    public static final int[] fadingEdgeLayout = R.styleable.FadingEdgeLayout;

    private WidgetStyleables() {
    }
}
