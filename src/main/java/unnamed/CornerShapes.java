/*
 * Helpers that build four-corner yfc shapes in topStart, topEnd, bottomEnd, bottomStart order,
 * either from separate n84 sizes per corner or, for FULLY_ROUNDED, from one shared ida of 50.
 */
package unnamed;

public abstract class CornerShapes {
    public static final yfc FULLY_ROUNDED;
    
    static {
        final ida ida = new ida(50.0f);
        FULLY_ROUNDED = new yfc(ida, ida, ida, ida);
    }
    
    public static final yfc corners(final float topStart, final float topEnd, final float bottomEnd, final float bottomStart) {
        return new yfc(new n84(topStart), new n84(topEnd), new n84(bottomEnd), new n84(bottomStart));
    }
    
    public static final yfc allCorners(final float size) {
        final n84 corner = new n84(size);
        return new yfc(corner, corner, corner, corner);
    }

    // Each bit set in the mask replaces the matching corner size with 0
    public static yfc cornersWithDefaults(final float topStart, final float topEnd, final float bottomEnd, final float bottomStart, final int mask) {
        // Example: mask 5 sets bits 1 and 4, so topStart and bottomEnd become 0 while topEnd and
        // bottomStart keep their values.
        return corners((mask & 1) != 0 ? 0.0f : topStart, (mask & 2) != 0 ? 0.0f : topEnd, (mask & 4) != 0 ? 0.0f : bottomEnd, (mask & 8) != 0 ? 0.0f : bottomStart);
    }
}
