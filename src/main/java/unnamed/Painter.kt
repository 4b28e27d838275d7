package unnamed

abstract class Painter {

    /**
     * Intrinsic size of the content this [Painter] draws.
     */
    abstract val intrinsicSize: Long

    /**
     * True when the content is drawn through a layer with [paint], because the
     * alpha or the color filter could not be applied to the content directly
     */
    private var useLayer: Boolean = false

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter2? = null

    private var layoutDirection = LayoutDirection.Ltr

    // Paint used to render the painter when alpha < 1.0f or when there is a color filter
    private var paint: Paint2? = null

    /**
     * Subclasses should implement this function to actually render the content.
     *
     * @param drawScope scope the content is drawn into
     */
    protected abstract fun onDraw(drawScope: DrawScope)

    /**
     * Method used to configure an alpha to be applied to the content during rendering.
     *
     * @param alpha opacity to draw the content this painter is associated with. Values are between 0
     * and 1
     * @return true if the alpha is supported, false otherwise.
     * The default implementation returns false.
     */
    protected open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Method used to optionally configure a color filter to apply to the content of
     * the [Painter] during rendering.
     *
     * @param colorFilter the color filter to apply when rendering the content of this [Painter]
     * @return true if the color filter is supported, false otherwise.
     * The default implementation returns false.
     */
    protected open fun applyColorFilter(colorFilter: ColorFilter2?): Boolean = false

    /**
     * Callback to configure the layout direction of the underlying painted content
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) = Unit

    /**
     * Alpha, color filter and layout direction are pushed to the subclass only when they differ
     * from the previous call.
     */
    fun draw(drawScope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilter2?) {
        if (this.alpha != alpha) {
            // If the subclass cannot apply alpha itself, a layer drawn with paint applies it. Full
            // opacity needs no layer.
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    val p = paint ?: PaintFactory().also { paint = it }
                    p.alpha = alpha
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            // A filter the subclass rejects is applied through the layer paint, as with alpha.
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val p = paint ?: PaintFactory().also { paint = it }
                    p.colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        // Insets shrink drawScope to size, anchored top-left. For example, a 100x80 scope with a
        // 60x50 size insets right by 40 and bottom by 30.
        val right = Float.fromBits((drawScope.size shr 32).toInt()) - width
        val bottom = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - height
        drawScope.drawContext.transform.inset(0f, 0f, right, bottom)
        try {
            // Zero alpha or an empty width or height draws nothing and creates no layer.
            if (alpha > 0f && width > 0f && height > 0f) {
                if (useLayer) {
                    val layerSize =
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    // The layer bounds run from the origin to width by height, matching the inset
                    // area.
                    val bounds = CanvasUtils.makeRect(0L, layerSize)
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = paint ?: PaintFactory().also { paint = it }
                    try {
                        canvas.saveLayer(bounds, layerPaint)
                        onDraw(drawScope)
                    } finally {
                        // restore pairs with saveLayer even if onDraw throws.
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            // The inset is reversed here so the caller's transform is restored even when drawing
            // fails.
            drawScope.drawContext.transform.inset(-0f, -0f, -right, -bottom)
        }
    }
}
