/*
 * A font family wrapping one already loaded typeface. Two instances are equal only when they hold
 * the very same typeface object.
 */
package unnamed;

public final class LoadedFontFamily extends FontFamilyBase {
    public final TypefaceHandle typeface;

    public LoadedFontFamily(TypefaceHandle typeface) {
        this.typeface = typeface;
    }

    public final TypefaceHandle getTypeface() {
        return this.typeface;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Typefaces are compared by reference; hashCode stays consistent because the same object
        // always gives the same hash.
        return (obj instanceof LoadedFontFamily) && this.typeface == ((LoadedFontFamily) obj).typeface;
    }

    public final int hashCode() {
        return this.typeface.hashCode();
    }

    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ")";
    }
}
