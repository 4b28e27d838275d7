/*
 * Base for drawers that render onto a Canvas with a Matrix and PaintState; each instance owns a
 * Matrix, and IDENTITY_MATRIX is shared.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, PaintState paintState, int i, Canvas canvas);
}
