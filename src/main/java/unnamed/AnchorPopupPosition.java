package unnamed;

public final class AnchorPopupPosition implements PopupPlacement {
    public final int margin;

    public AnchorPopupPosition(int i) {
        this.margin = i;
    }

    // Centers the popup horizontally over the anchor and places it above, or below when there is no room.
    @Override
    public final long calculatePosition(IntBounds anchorBounds, long j, LayoutDir layoutDir, long j2) {
        int i = anchorBounds.left;
        int i2 = ((anchorBounds.right - i) - ((int) (j2 >> 32))) / 2;
        int i3 = i + i2;
        // Falls back to the anchor's left edge if the centred x is negative. If the popup would
        // pass the window width, it aligns with the anchor's right edge.
        int i4 = i3 < 0 ? i : i3 + ((int) (j2 >> 32)) > ((int) (j >> 32)) ? anchorBounds.right - ((int) (j2 >> 32)) : i3;
        int i5 = (anchorBounds.top - ((int) (4294967295L & j2))) - this.margin;
        // Packs x into the high 32 bits and y into the low 32 bits.
        return ((i5 < 0 ? anchorBounds.bottom + this.margin : i5) & 4294967295L) | (((long) i4) << 32);
    }
}
