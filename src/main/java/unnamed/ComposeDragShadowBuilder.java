/*
 * Drag shadow drawn by a caller-supplied draw block. onDrawShadow wraps the platform canvas and
 * points the draw scope's density, left-to-right direction, canvas and size at this builder's
 * values. It then runs the block between begin and end and puts the earlier values back.
 * onProvideShadowMetrics unpacks the packed size into the shadow dimensions and centres the touch
 * point.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
   public final Function1 drawBlock;
   public final long size;
   public final PixelDensity density;

   public ComposeDragShadowBuilder(PixelDensity density, long size, Function1 drawBlock) {
      this.density = density;
      this.size = size;
      this.drawBlock = drawBlock;
   }

   @Override
   public final void onDrawShadow(Canvas shadowCanvas) {
      DrawScopeImpl scope = new DrawScopeImpl();
      LayoutDirectionKind direction = LayoutDirectionKind.Ltr;
      Canvas emptyCanvas = Geometry.defaultCanvas;
      CanvasWrapper wrapper = new CanvasWrapper();
      wrapper.canvas = shadowCanvas;
      DrawParams params = scope.context;
      // The scope's earlier values are saved here and restored after the block runs.
      BaseDensity previousDensity = params.density;
      LayoutDirectionKind previousDirection = params.direction;
      DrawCanvas previousCanvas = params.canvas;
      long previousSize = params.size;
      params.density = this.density;
      params.direction = direction;
      params.canvas = wrapper;
      params.size = this.size;
      // The block draws only between begin and end, on the wrapped shadow canvas.
      wrapper.begin();
      this.drawBlock.invoke(scope);
      wrapper.end();
      params.density = previousDensity;
      params.direction = previousDirection;
      params.canvas = previousCanvas;
      params.size = previousSize;
   }

   @Override
   public final void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {
      long size = this.size;
      // The high 32 bits of size hold the width's float bits, and the low 32 bits hold the
      // height's.
      float width = Float.intBitsToFloat((int) (size >> 32));
      PixelDensity density = this.density;
      // Each dimension is divided by the density before roundToPx converts it.
      shadowSize.set(density.roundToPx(width / density.density()), density.roundToPx(Float.intBitsToFloat((int) (size & 4294967295L)) / density.density()));
      // The touch point is the centre by integer division, so 101 by 60 gives (50, 30).
      touchPoint.set(shadowSize.x / 2, shadowSize.y / 2);
   }
}
