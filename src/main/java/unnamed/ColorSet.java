/*
 * Holds four long color values that cannot change once built; copy makes a changed instance, and
 * equals and hashCode both use all four fields.
 */
package unnamed;

public final class ColorSet {
    
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;
    
    public ColorSet(long primary, long secondary, long tertiary, long surface) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
    }
    
    // A value of 16L keeps the current color.
    public final ColorSet copy(long primary, long secondary, long tertiary, long surface) {
        // For example copy(16L, 5L, 16L, 16L) keeps primary, tertiary and surface and sets
        // secondary to 5; a field can never be set to exactly 16 this way, only through the
        // constructor.
        return new ColorSet(
                primary != 16L ? primary : this.primary,
                secondary != 16L ? secondary : this.secondary,
                tertiary != 16L ? tertiary : this.tertiary,
                surface != 16L ? surface : this.surface
        );
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) other;
        if (this.primary != colorSet.primary) {
            return false;
        }
        if (this.secondary != colorSet.secondary) {
            return false;
        }
        if (this.tertiary != colorSet.tertiary) {
            return false;
        }
        if (this.surface != colorSet.surface) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields in the order primary, secondary, tertiary, surface as
        // ((p*31+s)*31+t)*31+surface, so sets that are equal always hash alike.
        return Long.hashCode(this.surface) + ((Long.hashCode(this.primary) * 31 + Long.hashCode(this.secondary)) * 31 + Long.hashCode(this.tertiary)) * 31;
    }
    
    /**
     * The int argument is ignored, so the result matches the four-argument constructor.
     */
    public ColorSet(long primary, long secondary, long tertiary, long surface, int marker) {
        this(primary, secondary, tertiary, surface);
    }
    
}
