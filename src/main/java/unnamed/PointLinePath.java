/*
 * A path step that adds a straight line to a stored point, with the point given in untransformed
 * coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PointLinePath extends PathStep {
   public float pointX;
   public float pointY;

   public static void setPointX(PointLinePath path, float x) {
      path.pointX = x;
   }

   public static void setPointY(PointLinePath path, float y) {
      path.pointY = y;
   }

   @Override
   public final void applyToPath(Matrix transform, Path path) {
      // draw in untransformed space, then restore the transform
      Matrix inverse = super.inverseMatrix;
      // The inverse is written into the inverseMatrix inherited from PathStep, which is reused as
      // scratch space, so no Matrix is allocated per call.
      transform.invert(inverse);
      path.transform(inverse);
      path.lineTo(this.pointX, this.pointY);
      path.transform(transform);
   }
}
