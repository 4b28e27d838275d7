/*
 * Places a popup relative to an anchor rectangle: centered horizontally, and above the anchor with
 * a gap of offset pixels, falling back to below it. Sizes and the result pack two ints into one
 * long, with x or width in the high 32 bits and y or height in the low 32 bits.
 */
package unnamed;

public final class CenterAlignedPlacer implements PopupPositionProvider {
    public final int offset;

    public CenterAlignedPlacer(int i) {
        this.offset = i;
    }

    // Centers the popup horizontally on the anchor and places it above it, or below when there is no room above.
    @Override
    public final long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        int left = anchorBounds.left;
        int right = anchorBounds.right;
        int popupWidth = (int) (popupContentSize >> 32);
        // Example: with anchor left 100, right 300 and popup width 80, centeredX is
        // (300-100-80)/2+100 = 160. A negative centeredX keeps the anchor's left edge. A popup
        // that would pass the window width is instead aligned to end at the anchor's right edge.
        int centeredX = (right - left - popupWidth) / 2 + left;
        if (centeredX >= 0) {
            if (centeredX + popupWidth > (int) (windowSize >> 32)) {
                left = right - popupWidth;
            } else {
                left = centeredX;
            }
        }
        int aboveY = anchorBounds.top - (int) (popupContentSize & 4294967295L);
        int offset = this.offset;
        int y = aboveY - offset;
        // If placing the popup above would put its top below zero, it goes offset pixels under the
        // anchor's bottom. The x value is shifted into the high half and y is masked into the low
        // half.
        return (long) left << 32 | (y < 0 ? anchorBounds.bottom + offset : y) & 4294967295L;
    }
}
