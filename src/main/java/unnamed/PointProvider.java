/*
 * Contract for producing a PointF from an integer count.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    PointF pointAt(int count);
}
