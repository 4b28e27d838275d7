/*
 * Pairs integer bounds with a density, convertible from and to an android Rect, with value
 * equality over both fields.
 */
package unnamed

import android.graphics.Rect

class WindowMetrics(
    val _bounds: IntBounds,
    val density: Float
)
{
    constructor(
        bounds: Rect,
        density: Float
    ) : this(
        _bounds = IntBounds(bounds),
        density = density
    )

    /**
     * Builds a new Rect on every read, so changing the result leaves _bounds untouched.
     */
    val bounds: Rect
        get() = Rect(
            _bounds.left, _bounds.top,
            _bounds.right, _bounds.bottom
        )

    override fun equals(other: Any?): Boolean {
        if (this === other)  return true
        // Needs an exact class match, so subclass instances are never equal.
        if (other?.javaClass != WindowMetrics::class.java) return false

        other as WindowMetrics

        if (_bounds != other._bounds) return false
        // Float != treats NaN as unequal, so a NaN density equals only the same instance.
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * _bounds.hashCode() + density.hashCode()
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
