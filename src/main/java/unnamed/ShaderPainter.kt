/*
 * Frame drawer that builds a shader for each size through the abstract createShader and applies
 * that shader, a default colour and the requested alpha to a paint. The shader is cached in
 * shaderHolder and is rebuilt only when the size changes. Each paint property is set only when its
 * current value differs.
 */
package unnamed

import android.graphics.Shader

public abstract class ShaderPainter : FrameDrawer() {
    var shaderHolder: TaggedWrapper? = null
    /**
     * Size the cached shader was built for; the same constant is restored when an empty size
     * clears the cache.
     */
    var cachedSize: Long = 9205357640488583168L

    abstract fun createShader(size: Long): Shader

    final override fun drawFrame(alpha: Float, size: Long, cp1: Paint2) {
        val r = cp1.nativePaint

        // Get or Update Shader
        var currentWrapper = shaderHolder
        if (currentWrapper == null || !SizeValues.areEqual(cachedSize, size)) {
            if (SizeValues.isEmpty(size)) {
                shaderHolder = null
                cachedSize = 9205357640488583168L
                currentWrapper = null
            } else {
                if (currentWrapper == null) {
                    currentWrapper = TaggedWrapper(15.toByte())
                    shaderHolder = currentWrapper
                }
                // The wrapper object is kept across size changes; only its delegate shader is
                // replaced.
                currentWrapper.delegate = createShader(size)
                cachedSize = size
            }
        }

        // Apply Color
        val currentBlendColor = PaintColorReader.instance.colorOf(r)
        val defaultBlendColor = ColorDefaults.defaultColor
        if (!ColorValues.areEqual(currentBlendColor, defaultBlendColor)) {
            cp1.applyColor(defaultBlendColor)
        }

        if (cp1.currentShader != (currentWrapper?.delegate as Shader?)) {
            cp1.applyShader(currentWrapper?.delegate as Shader?)
        }

        // Apply Alpha
        val currentAlpha = r.alpha / 255.0f
        // The paint stores alpha as 0 to 255, so 255 reads as 1.0f and a request of 1.0f writes
        // nothing.
        if (currentAlpha == alpha) {
            return
        }
        cp1.applyAlpha(alpha)
    }
}
