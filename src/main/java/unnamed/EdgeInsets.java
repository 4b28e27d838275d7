/*
 * Immutable four-sided inset value that converts to and from the platform android.graphics.Insets.
 * Instances normally come from of, which returns the shared ZERO for an all-zero set, and max and
 * min combine two insets side by side. Equality compares all four sides, so a ZERO from of and a
 * zero built with the constructor are equal though they are different objects.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {

    public static final EdgeInsets ZERO;

    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    static {
        ZERO = new EdgeInsets(0, 0, 0, 0);
    }

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side; e.g. (1,5,0,2) and (3,2,0,4) give (3,5,0,4).
     */
    public static EdgeInsets max(EdgeInsets insets, EdgeInsets other) {
        return EdgeInsets.of(
            Math.max(insets.left, other.left),
            Math.max(insets.top, other.top),
            Math.max(insets.right, other.right),
            Math.max(insets.bottom, other.bottom)
        );
    }

    /**
     * Per-side minimum; an all-zero result comes back as ZERO.
     */
    public static EdgeInsets min(EdgeInsets insets, EdgeInsets other) {
        return EdgeInsets.of(
            Math.min(insets.left, other.left),
            Math.min(insets.top, other.top),
            Math.min(insets.right, other.right),
            Math.min(insets.bottom, other.bottom)
        );
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Reusing ZERO avoids an allocation for the empty case; callers must still compare with
        // equals, since the public constructor can make other zero instances.
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? EdgeInsets.ZERO : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        int right = this.right;
        int bottom = this.bottom;
        return ScrollHelper.toPlatformInsets(this.left, this.top, right, bottom);
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null || EdgeInsets.class != other.getClass()) {
            return false;
        }
        EdgeInsets insets = (EdgeInsets)other;
        if(this.bottom != insets.bottom) {
            return false;
        }
        if(this.left != insets.left) {
            return false;
        }

        if(this.right != insets.right) {
            return false;
        }
        return this.top == insets.top;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Multiplies by 31 at each step: (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.left * 0x1F + this.top) * 0x1F + this.right) * 0x1F + this.bottom;
    }

    @Override  // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=");
        return StringBuilders.appendAndToString(builder, this.bottom, '}');
    }
}
