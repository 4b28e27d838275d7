/*
 * Attribute sets of custom views.
 */
package unnamed;

import com.miretra.books.R;

public final class Styleables {
    /** A dashed progress bar's colours: the filled segments' and the track's. */
    public static final int[] DASHED_PROGRESS_BAR = R.styleable.DashedProgressBar;

    /** A book info chip, by index: 0 its text, 1 its icon. */
    public static final int[] bookInfoChip = R.styleable.BookInfoChip;

    /** A weekly goal's day: 0 progress, 1 day colour, 2 day text, 3 a coming day, 4 the today marker. */
    public static final int[] DayGoalView = R.styleable.DayGoalView;

    private Styleables() {
    }
}
