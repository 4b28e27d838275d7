/*
 * Mutable set of layer drawing properties that records in the dirtyFlags bitmask which ones
 * changed. Each setter compares the new value with the stored one and, only on a change, ORs in
 * its own bit and stores the value, so repeated identical sets leave the mask untouched. Density
 * and font scale are delegated to densityProvider. reset restores every default and ends with an
 * empty mask.
 */
package unnamed

class GraphicsLayerState : DensityProvider {
    /**
     * Bits are: scaleX 1, scaleY 2, alpha 4, translationX 8, translationY 16, shadowElevation 32,
     * ambient shadow 64, spot shadow 128, rotationX 256, rotationY 512, rotationZ 1024,
     * cameraDistance 2048, transformOrigin 4096, shape 8192, clip 16384, compositingStrategy
     * 32768, colorFilterValue 131072, colorFilter 262144, blendMode 524288, pivotOffset 1048576.
     */
    private var dirtyFlags: Int = 0

    private var densityProvider: DensityProvider = FlowLauncher.defaultDensity()

    private var scaleX: Float = 1f

    private var scaleY: Float = 1f

    private var alpha: Float = 1f

    private var pivotOffset: PivotDefaults = PivotDefaults.DEFAULT

    private var translationX: Float = 0f

    internal var translationY: Float = 0f

    private var shadowElevation: Float = 0f

    private var ambientShadowColor: Long = ColorDefaults.SHADOW

    private var spotShadowColor: Long = ColorDefaults.SHADOW

    private var rotationX: Float = 0f

    private var rotationY: Float = 0f

    private var rotationZ: Float = 0f

    private var cameraDistance: Float = 8f

    private var transformOrigin: Long = TransformOrigins.DEFAULT

    private var shape: ShapeType = ShapeDefaults.DEFAULT

    private var clip: Boolean = false

    private var colorFilterValue: ColorFilterValue? = null

    private var colorFilter: LayerFilter? = null

    private var compositingStrategy: Int = 0

    private var blendMode: Int = 3

    private var outline: OutlineHolder? = null

    private var layoutDirection: LayoutDirections = LayoutDirections.Ltr

    private var size: Long = 9205357640488583168L

    override fun getDensity(): Float {
        return densityProvider.getDensity()
    }

    override fun getFontScale(): Float {
        return densityProvider.getFontScale()
    }

    /**
     * Properties with no setter here (rotationX, rotationY, cameraDistance, colorFilter,
     * blendMode, pivotOffset) are reset inline with the same mark-on-change rule; size and outline
     * are reset without marking.
     */
    fun reset() {
        setScaleX(1.0f)
        setScaleY(1.0f)
        setAlpha(1.0f)
        this.setTranslationX(0.0f)
        this.setTranslationY(0.0f)
        this.setShadowElevation(0.0f)
        this.setAmbientShadowColor(ColorDefaults.SHADOW)
        this.setSpotShadowColor(ColorDefaults.SHADOW)
        if (rotationX != 0.0f) {
            dirtyFlags = dirtyFlags or 256
            rotationX = 0.0f
        }
        if (rotationY != 0.0f) {
            dirtyFlags = dirtyFlags or 512
            rotationY = 0.0f
        }
        setRotationZ(0.0f)
        if (cameraDistance != 8.0f) {
            dirtyFlags = dirtyFlags or 2048
            cameraDistance = 8.0f
        }
        setTransformOrigin(TransformOrigins.DEFAULT)
        this.setShape(ShapeDefaults.DEFAULT)
        this.setClip(false)
        // This clears colorFilterValue; the separate colorFilter field is cleared in the next
        // step.
        this.setColorFilter(null)
        if (colorFilter != null) {
            dirtyFlags = dirtyFlags or 262144
            colorFilter = null
        }
        if (blendMode != 3) {
            dirtyFlags = dirtyFlags or 524288
            blendMode = 3
        }
        this.setCompositingStrategy(0)
        if (pivotOffset != PivotDefaults.DEFAULT) {
            dirtyFlags = dirtyFlags or 1048576
            pivotOffset = PivotDefaults.DEFAULT
        }
        size = 9205357640488583168L
        outline = null
        // Clearing the mask last discards every bit set above, so nothing reads as changed after
        // reset. For example, an alpha of 0.5 marks bit 4 during the reset, then the mask becomes
        // 0.
        dirtyFlags = 0
    }

    fun setColorFilter(value: ColorFilterValue?) {
        if (colorFilterValue != value) {
            dirtyFlags = dirtyFlags or 131072
            colorFilterValue = value
        }
    }

    fun setCompositingStrategy(value: Int) {
        if (compositingStrategy == value) {
            return
        }
        dirtyFlags = dirtyFlags or 32768
        compositingStrategy = value
    }

    fun setShape(value: ShapeType) {
        if (shape != value) {
            dirtyFlags = dirtyFlags or 8192
            shape = value
        }
    }

    fun setClip(value: Boolean) {
        if (clip != value) {
            dirtyFlags = dirtyFlags or 16384
            clip = value
        }
    }

    fun setTransformOrigin(value: Long) {
        // Compared through TransformOrigins.isEqual instead of ==, so equality follows that
        // helper's rule.
        if (!TransformOrigins.isEqual(transformOrigin, value)) {
            dirtyFlags = dirtyFlags or 4096
            transformOrigin = value
        }
    }

    fun setSpotShadowColor(value: Long) {
        // Shadow colors are compared through ColorUtils.isEqual, as is ambientShadowColor below.
        if (!ColorUtils.isEqual(spotShadowColor, value)) {
            dirtyFlags = dirtyFlags or 128
            spotShadowColor = value
        }
    }

    fun setAmbientShadowColor(value: Long) {
        if (!ColorUtils.isEqual(ambientShadowColor, value)) {
            dirtyFlags = dirtyFlags or 64
            ambientShadowColor = value
        }
    }

    fun setShadowElevation(value: Float) {
        // Float == follows IEEE rules: setting NaN marks bit 32 every time, since NaN never equals
        // itself, while switching between 0f and -0f counts as no change. The other Float setters
        // behave the same way.
        if (shadowElevation == value) {
            return
        }
        dirtyFlags = dirtyFlags or 32
        shadowElevation = value
    }

    fun setTranslationY(value: Float) {
        if (translationY == value) {
            return
        }
        dirtyFlags = dirtyFlags or 16
        translationY = value
    }

    fun setTranslationX(value: Float) {
        if (translationX == value) {
            return
        }
        dirtyFlags = dirtyFlags or 8
        translationX = value
    }

    fun setAlpha(value: Float) {
        if (alpha == value) {
            return
        }
        dirtyFlags = dirtyFlags or 4
        alpha = value
    }

    fun setScaleY(value: Float) {
        if (scaleY == value) {
            return
        }
        dirtyFlags = dirtyFlags or 2
        scaleY = value
    }

    fun setScaleX(b: Float) {
        when {
            scaleX == b -> return
            else -> {
                dirtyFlags = dirtyFlags or 0x1
                scaleX = b
            }
        }
    }

    fun setRotationZ(f: Float) {
        if (rotationZ == f) {
            return
        }
        dirtyFlags = dirtyFlags or 1024
        rotationZ = f
    }
}
