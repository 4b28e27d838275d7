/*
 * The two gradients a fading edge masks its content with: from clear to opaque at the start edges
 * (top, left) and from opaque to clear at the end edges (bottom, right).
 */
package unnamed;

import android.graphics.Color;

public final class FadeColors {
    public static final int[] startEdge = {Color.TRANSPARENT, Color.BLACK};
    public static final int[] endEdge = {Color.BLACK, Color.TRANSPARENT};

    private FadeColors() {
    }
}
