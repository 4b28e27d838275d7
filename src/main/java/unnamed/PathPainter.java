/*
 * Base for painters that draw along a path for a PathHost. Each painter owns a reusable source
 * path, a destination path, a PathMeasure bound to the source path, and a Matrix. Subclasses
 * implement the drawing calls and reset, while the base supplies the size and an angle helper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

public abstract class PathPainter {
    public final Path dstPath;
    public final PathHost host;
    public final Matrix matrix;
    public final Path path;
    public final PathMeasure pathMeasure;

    public PathPainter(PathHost pathHost) {
        this.host = pathHost;
        this.path = new Path();
        this.dstPath = new Path();
        // The measure reads path with forceClosed false. After path is rebuilt, it has to be bound
        // again with setPath before its length reflects the new contents.
        this.pathMeasure = new PathMeasure(this.path, false);
        this.matrix = new Matrix();
    }

    public abstract void drawPath(Canvas canvas, Paint paint, PathStyle pathStyle, int i);

    public abstract void drawSegments(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3);

    public abstract void drawWithBounds(Canvas canvas, Rect rect, float f, boolean z, boolean z2);

    public abstract void reset();

    public void drawBackground(int i, int i2, Canvas canvas, Paint paint) {
    }

    public int getOpacity() {
        return -1;
    }

    public int getIntrinsicSize() {
        // Casts the host to CircularPathHost; the size is baseSize plus scale on each side, so 40
        // + 2 * 4 gives 48.
        return ((CircularPathHost) this.host).baseSize + (((CircularPathHost) this.host).scale * 2);
    }

    public static float angleOf(float[] fArr) {
        // Returns the direction of the vector (fArr[0], fArr[1]) in degrees, from -180 to 180: (0,
        // 1) gives 90 and (-1, 0) gives 180.
        return (float) Math.toDegrees(Math.atan2(fArr[1], fArr[0]));
    }
}
