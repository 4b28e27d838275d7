/*
 * Graphic element of type text that holds a transform matrix.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextMatrixLayer extends GraphicElement implements Transformable {
    public Matrix matrix;

    @Override
    public final void setTransform(Matrix matrix) {
        // Keeps the reference it is given; later changes to that matrix are seen here.
        this.matrix = matrix;
    }

    @Override
    public final String typeName() {
        return "text";
    }
}
