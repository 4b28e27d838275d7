/*
 * Exposes Compose's alignments as static fields under many names, so code can use any of them.
 * Every alias is the same object, read once when the class loads. The fields fall into horizontal,
 * vertical and two-dimensional groups.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Compose's alignments under the names lowered layouts give them. A column's alignment passed
 * without its own flags (changed bits 6) is the column's default, Start; a row's is Top.
 */
public final class Alignments {
    /**
     * Start, START and the other aliases up to COLUMN_CONTENT all refer to this instance, so
     * comparing them by identity holds.
     */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal Start = start;
    public static final Alignment.Horizontal START = start;
    public static final Alignment.Horizontal startHorizontally = start;
    public static final Alignment.Horizontal horizontalStart = start;
    public static final Alignment.Horizontal COLUMN_CONTENT = start;
    public static final Alignment.Horizontal end = Alignment.Companion.getEnd();
    public static final Alignment.Horizontal End = end;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal CenterHorizontally = centerHorizontally;
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = centerHorizontally;
    /**
     * columnAlignment and COLUMN_ALIGNMENT are the centre, unlike COLUMN_CONTENT above, which is
     * Start.
     */
    public static final Alignment.Horizontal columnAlignment = centerHorizontally;
    public static final Alignment.Horizontal COLUMN_ALIGNMENT = centerHorizontally;

    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical Top = top;
    /**
     * ROW_ALIGNMENT is Top, while rowAlignment below is the vertical centre; the two are not
     * interchangeable.
     */
    public static final Alignment.Vertical ROW_ALIGNMENT = top;
    public static final Alignment.Vertical Bottom = Alignment.Companion.getBottom();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CenterVertically = centerVertically;
    public static final Alignment.Vertical CENTER_VERTICALLY = centerVertically;
    public static final Alignment.Vertical rowAlignment = centerVertically;

    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment TopStart = topStart;
    public static final Alignment TOP_START = topStart;
    /**
     * boxAlignment and BOX_ALIGNMENT are TopStart, Box's default, whereas BOX_CONTENT below is the
     * centre.
     */
    public static final Alignment boxAlignment = topStart;
    public static final Alignment BOX_ALIGNMENT = topStart;
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment topEnd = Alignment.Companion.getTopEnd();
    public static final Alignment TOP_END = topEnd;
    /**
     * closeButtonAlignment places a child in the top end corner: right in left-to-right layouts
     * and left in right-to-left ones.
     */
    public static final Alignment closeButtonAlignment = topEnd;
    public static final Alignment centerStart = Alignment.Companion.getCenterStart();
    public static final Alignment centerEnd = Alignment.Companion.getCenterEnd();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment Center = center;
    public static final Alignment CENTER = center;
    public static final Alignment BOX_CONTENT = center;
    public static final Alignment TitleAlignment = center;

    /**
     * Only static fields; no instances.
     */
    private Alignments() {
    }
}
