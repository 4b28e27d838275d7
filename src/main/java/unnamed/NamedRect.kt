/*
 * Exposes replaceable bounds as Positioned edges read straight from Compose snapshot state, so
 * code reading an edge during composition or layout is invalidated when rect is replaced.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// named bounds backed by observable state
class NamedRect(rect: OpaqueBounds, val name: String) : Positioned {
    private val rectState: MutableState<OpaqueBounds> = mutableStateOf(rect)
    var rect: OpaqueBounds
        get() = rectState.value
        set(value) {
            rectState.value = value
        }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = rect.left

    override fun getTop(density: Density): Int = rect.top

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = rect.right

    override fun getBottom(density: Density): Int = rect.bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedRect) return false
        // The name and the current rect are compared; instances with different names are never
        // equal.
        return this.name == other.name && this.rect == other.rect
    }

    /**
     * Hashes the name alone, which stays fixed while rect is replaced.
     */
    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String {
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        return "$name(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
