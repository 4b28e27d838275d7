/*
 * Abstract hook to draw one frame from total progress, a time delta and a paint.
 */
package unnamed;

public abstract class FrameDrawer {
  public abstract void drawFrame(float totalProgress, long deltaUs, Paint2 paint);
}
