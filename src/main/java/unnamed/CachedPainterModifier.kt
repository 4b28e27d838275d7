/*
 * Draws a shape-clipped background made of an optional solid tint and an optional brush, with a
 * fast path for the plain rectangle. For other shapes the outline is cached together with the
 * size, layout direction and shape it was built for, and it is rebuilt only when one of these
 * changes. The rebuild runs under read tracking and is expected to fill pendingPainter. When the
 * tracked reads change, onReadsChanged drops the cache and requests a redraw. The shape is also
 * published through semantics.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

class CachedPainterModifier : ProgressBaseController(), DrawNode, ProgressListener, SemanticsProvider {
    /**
     * Receives the outline produced by a tracked rebuild. drawPainter takes it and then clears it,
     * so each outline is consumed only once.
     */
    var pendingPainter: CursorUtil? = null
    var tint: Long = 0L
    var painter: CursorUtil? = null
    lateinit var shape: ShapeSpec
    var brush: FillBrush? = null
    // Packed value of an unspecified size
    var size: Long = 9205357640488583168L
    var alpha: Float = 0f
    var layoutDirection: LayoutDirection? = null
    var cachedShape: ShapeSpec? = null

    override fun needsLayout(): Boolean {
        return false
    }

    override fun drawUnlayeredModifier(receiver: SemanticsReceiver) {
        SemanticsKeys.setShape(receiver, shape)
    }

    override fun onReadsChanged() {
        // Resetting size to the unspecified value makes the next draw see a mismatch and rebuild
        // the outline.
        size = 9205357640488583168L
        layoutDirection = null
        painter = null
        cachedShape = null
        DrawInvalidation.invalidate(this)
    }

    override fun drawPainter(ae: ContentDrawer) {
        val size1 = ae.canvas

        // This is an identity check: only the shared rectangle instance fills the full bounds
        // directly, and it bypasses the outline cache.
        if (shape === BasicShapes.rectangle) {
            if (!Color.areEqual(tint, ColorConstants.unspecified)) {
                ae.fillRectWithColor(tint)
            }
            brush?.let {
                ae.fillRectWithBrush(it, alpha = alpha)
            }
            ae.drawInner()
            return
        }

        val painterChanged = !SizeValue.areEqual(size1.currentSize(), this.size)
        val outline =
            if (painterChanged || ae.layoutDirection != layoutDirection || cachedShape != shape) {
                DrawObservation.trackReads(this, BackgroundLambda(this, ae, 0.toByte()))
                pendingPainter.also {
                    pendingPainter = null
                }
            } else {
                // Reuses the previous outline when the size, direction and shape all match.
                painter!!
            }

        painter = outline
        size = size1.currentSize()
        layoutDirection = ae.layoutDirection
        cachedShape = shape
        outline!!

        if (!Color.areEqual(tint, ColorConstants.unspecified)) {
            UiHelpers.drawOutlineColor(ae, outline, tint)
        }
        if (brush != null) {
            val alphaValue = alpha
            val style = DrawStyles.fill
            brush?.let {
                when (outline) {
                    is RectOutline -> {
                        val rect = outline.rect
                        // The top-left corner is passed as two float bit patterns packed together,
                        // with x in the high 32 bits and y in the low 32 bits.
                        ae.drawBrushRect(
                            it,
                            (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL),
                            UiHelpers.rectSize(rect),
                            alphaValue,
                            style,
                            3,
                        )
                    }

                    is RoundedOutline -> {
                        val path = outline.path
                        if (path == null) {
                            val rect = outline.roundRect
                            // Takes the x radius from the high half of the packed corner radius
                            // and packs it into both halves, so both axes use the same radius.
                            val radius = Float.fromBits((rect.cornerRadius shr 32).toInt())
                            ae.drawBrushRoundRect(
                                it,
                                (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL),
                                (rect.width().toRawBits().toLong() shl 32) or (rect.height().toRawBits().toLong() and 0xffffffffL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                                alphaValue,
                                style,
                            )
                        } else {
                            // A rounded outline that carries a path is drawn through that path
                            // instead of as a rounded rectangle.
                            ae.drawBrushPath(path, it, alphaValue, style, 3)
                        }
                    }

                    is PathOutline -> {
                        val path = outline.path
                        ae.drawBrushPath(
                            path, it, alphaValue, style, 3
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

        }
        // Both drawing paths call drawInner last, after the background.
        ae.drawInner()
    }
}
