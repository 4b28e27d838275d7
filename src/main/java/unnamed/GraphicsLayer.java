/*
 * Holds the drawing state of one RenderNode and pushes derived settings to it: clip flags,
 * compositing layer, pivot and position. Sizes and pivots are packed into longs, with width or x
 * as float bits in the high 32 bits and height or y in the low 32 bits. Each update method reads
 * the public fields, so those fields must be set before the matching update is called.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;

public final class GraphicsLayer {
  public final RenderNode renderNode;
  public final DrawParams drawParams = new DrawParams();
  public final DrawScope drawScope = new DrawScope();
  public long topLeft;
  public long size;
  public Paint layerPaint;

  public int offsetLeft;
  public float scaleX;
  public float alpha;
  public float scaleY;
  public float rotationX;
  public float rotationY;
  public float rotationZ;
  public float translationX;
  public float translationY;
  public float shadowElevation;
  public ColorFilter2 renderEffect;
  public int compositingStrategy;
  public Matrix transformMatrix;
  public boolean clipEnabled;
  public OutlineData outline;
  public int positionX;
  public int positionY;
  public int offsetTop;
  public boolean clipBounds;
  public long pivotOffset;
  public long outlineSize;
  public float cameraDistance;
  public boolean outlineClip;
  public boolean clipOutline;
  public int layerType;
  public int offsetRight;
  public int offsetBottom;

  public GraphicsLayer() {
    this.renderNode = new RenderNode("graphicsLayer");
    this.size = 0;

    this.renderNode.setClipToBounds(false);
    // Starts as type 0, meaning no compositing layer with overlapping rendering on.
    this.applyLayerType(this.renderNode, 0);
    this.alpha = 1.0F;
    this.compositingStrategy = 3;
    this.pivotOffset = 9205357640488583168L;  //   unspecified pivot: the center is used
    this.scaleX = 1.0F;
    this.scaleY = 1.0F;
    this.outlineSize = this.topLeft = ColorUtil.defaultColor;
    this.cameraDistance = 8.0F;
    this.layerType = 0;
  }

  public final void updateClipping() {
    // Bounds clipping and outline clipping never hold together. With clipping enabled, outlineClip
    // picks one of them; with clipping disabled, both are off. The RenderNode is only touched when
    // a flag actually changes.
    boolean newClipBounds = this.clipEnabled && !this.outlineClip;
    boolean newClipOutline = this.clipEnabled && this.outlineClip;
    if (newClipBounds != this.clipBounds) {
      this.clipBounds = newClipBounds;
      this.renderNode.setClipToBounds(newClipBounds);
    }

    if (newClipOutline != this.clipOutline) {
      this.clipOutline = newClipOutline;
      this.renderNode.setClipToOutline(newClipOutline);
    }

  }

  public final void applyLayerType(RenderNode renderNode, int type) {
    if (type == 1) {
      renderNode.setUseCompositingLayer(true, this.layerPaint);
      renderNode.setHasOverlappingRendering(true);
    } else if (type == 2) {
      renderNode.setUseCompositingLayer(false, this.layerPaint);
      renderNode.setHasOverlappingRendering(false);
    } else {
      renderNode.setUseCompositingLayer(false, this.layerPaint);
      renderNode.setHasOverlappingRendering(true);
    }

  }

  public final void updateLayerType() {
    int localLayerType = this.layerType;
    // A compositing layer is forced when layerType is 1, when the compositing strategy is not 3,
    // or when a render effect or outline is set. Otherwise layerType is applied directly, and any
    // value other than 1 or 2 behaves like 0.
    if (localLayerType == 1 || this.compositingStrategy != 3 || this.renderEffect != null || this.outline != null) {
      this.applyLayerType(this.renderNode, 1);
      return;
    }

    this.applyLayerType(this.renderNode, localLayerType);
  }

  public final void updatePivot() {
    // An unspecified pivot places it at the center of the layer.
    if ((0x7fffffff7fffffffL & this.pivotOffset) == 9205357640488583168L) {
      // Example: a width of 100f, a height of 40f and an offsetLeft of 5 give pivot x 5 + 50 = 55
      // and pivot y offsetTop + 20.
      this.renderNode.setPivotX((float)this.offsetLeft + Float.intBitsToFloat((int)(this.size >> 32)) / 2.0F);
      this.renderNode.setPivotY((float)this.offsetTop + Float.intBitsToFloat((int)(this.size & 0xffffffffL)) / 2.0F);
    } else {
      this.renderNode.setPivotX((float)this.offsetLeft + Float.intBitsToFloat((int)(this.pivotOffset >> 32)));
      this.renderNode.setPivotY((float)this.offsetTop + Float.intBitsToFloat((int)(this.pivotOffset & 0xffffffffL)));
    }

  }

  public final void updatePosition() {
    int newLeft = this.positionX - this.offsetLeft;
    int newTop = this.positionY - this.offsetTop;
    // Float sizes are truncated to int, and the offsets widen the rectangle on each side. Example:
    // positionX 10, offsetLeft 2, width 30.7 and offsetRight 3 give left 8 and right 10 + 30 + 3 =
    // 43.
    int newRight = this.positionX + (int)Float.intBitsToFloat((int)(this.size >> 32)) + this.offsetRight;
    int newBottom = this.positionY + (int)Float.intBitsToFloat((int)(this.size & 0xffffffffL)) + this.offsetBottom;

    this.renderNode.setPosition(newLeft, newTop, newRight, newBottom);
  }
}
