/*
 * Draws a fill behind its content in Compose and then the content on top. If the painter is
 * RectangleShape, it fills the whole bounds with the color and/or the brush. For any other
 * painter, it asks the painter for an outline and caches it by size, layout direction and painter,
 * then fills that outline. onReset clears the cache so that the next draw rebuilds it. Semantics
 * come from the painter through ContentKeys.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class PainterNode : Modifier.Node(), DrawModifier, SemanticsModifierNode, PointerInputModifier {
    var image: FrameDrawer? = null
    var alpha: Float = 0f
    var color: Long = 0L
    var painter: Painter? = null

    /**
     * Auto-invalidation is off, so a redraw only happens when invalidateDraw is called, as onReset
     * does.
     */
    override fun getShouldAutoInvalidate(): Boolean = false

    var cachedSize: Long = 0L
    var cachedLayoutDirection: LayoutDirection? = null
    var cachedPainter: NodeChainKt? = null
    var pendingOutline: Painter? = null

    var pendingPainter: NodeChainKt? = null

    override fun onReset() {
        // packed size with NaN in both halves
        cachedSize = 9205357640488583168L
        // A null direction never equals the draw scope's direction, so the cache check in draw
        // fails after a reset.
        cachedLayoutDirection = null
        cachedPainter = null
        pendingOutline = null
        invalidateDraw()
    }

    override fun draw(drawScope: DrawScope) {
        val canvasScope = drawScope.canvasScope
        // The check is by identity, so a rectangle painter skips building an outline altogether.
        if (painter === RectangleShape) {
            // UnspecifiedColor is the sentinel meaning no solid fill, so only the brush, if there
            // is one, gets drawn.
            if (!sameColor(color, UnspecifiedColor)) {
                drawScope.drawRect(color)
            }
            val brush = image
            if (brush != null) {
                drawScope.drawRect(brush, alpha = alpha)
            }
        } else {
            val outline: NodeChainKt?
            if (sameSize(canvasScope.size, cachedSize) &&
                drawScope.layoutDirection == cachedLayoutDirection &&
                pendingOutline == painter
            ) {
                // This is a cache hit: the size, layout direction and painter all match the
                // previous draw.
                outline = cachedPainter!!
            } else {
                observeReads {
                    // createOutline runs inside observeReads, and the lambda returns nothing, so
                    // the result is handed out through pendingPainter.
                    pendingPainter = painter!!.createOutline(canvasScope.size, drawScope.layoutDirection, drawScope)
                }
                outline = pendingPainter
                // The field is cleared right after it is read, so it only holds the outline while
                // it is being built.
                pendingPainter = null
            }
            // The cache is refreshed on every non-rectangle draw, including hits, to describe the
            // outline just used.
            cachedPainter = outline
            cachedSize = canvasScope.size
            cachedLayoutDirection = drawScope.layoutDirection
            pendingOutline = painter
            outline!!
            if (!sameColor(color, UnspecifiedColor)) {
                drawScope.drawOutline(outline, color)
            }
            val brush = image
            if (brush != null) {
                val brushAlpha = alpha
                val style = FillStyle
                // offsets, sizes and corner radii are two floats packed into a Long
                when (outline) {
                    is RectOutline -> {
                        val rect = outline.rect
                        val left = rect.left
                        val top = rect.top
                        // Packs the left float's bits into the high 32 bits and the top float's
                        // bits into the low 32. For example, left 10f and top 20f give
                        // 0x41200000_41A00000.
                        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        drawScope.drawRect(brush, topLeft, rectSize(rect), brushAlpha, style, blendMode = 3)
                    }
                    is RoundedOutline -> {
                        val path = outline.path
                        // Without a path, the rounded rectangle is drawn directly. With a path,
                        // the path is filled instead.
                        if (path == null) {
                            val roundRect = outline.roundRect
                            // Only the top-left corner's x radius, from the high half, is used,
                            // and it applies to every corner.
                            val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                            val left = roundRect.left
                            val top = roundRect.top
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.width
                            val height = roundRect.height
                            val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                            // The radius is put in both halves, so x and y are equal. For example,
                            // 8f becomes 8f by 8f.
                            val cornerRadius =
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                            drawScope.drawRoundRect(brush, topLeft, size, cornerRadius, brushAlpha, style)
                        } else {
                            drawScope.drawPath(path, brush, brushAlpha, style, 3)
                        }
                    }
                    is GenericOutline -> drawScope.drawPath(outline.path, brush, brushAlpha, style, 3)
                }
            }
        }
        // The content is drawn last, so it sits over the fill.
        drawScope.drawContent()
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
        ContentKeys.apply(receiver, painter)
    }
}
