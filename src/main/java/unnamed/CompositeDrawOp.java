/*
 * Draw operation that forwards to each child in list order on the same canvas, paint state and
 * depth. Children receive the stored matrix2, not the matrix passed to draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositeDrawOp extends MatrixDrawer {
   public final ArrayList children;
   public final Matrix matrix2;
   
   public CompositeDrawOp(ArrayList children, Matrix matrix2) {
      super();
      this.children = children;
      this.matrix2 = matrix2;
   }
   
   @Override
   public final void draw(Matrix matrix, PaintState paintState, int depth, Canvas canvas) {
      for (MatrixDrawer child : (ArrayList<MatrixDrawer>) this.children) {
         child.draw(this.matrix2, paintState, depth, canvas);
      }
   }
}
