/*
 * Compose modifier node that publishes scroll semantics for accessibility. It sets an axis range
 * on the vertical or horizontal axis according to the orientation, an optional scroll action, and
 * further actions and values drawn from the scroll state. refreshScrollAxis rebuilds the range and
 * the action from the current fields. It runs in init, and because the fields are vars, it has to
 * be called again after they change for the published semantics to match.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.verticalScrollAxisRange

public class ScrollableSemanticsNode(
    var onAction: () -> Unit,
    var scrollState: yc7,
    var orientation: Orientation,
    var isScrollable: Boolean,
    var isReversed: Boolean,
) :
    Modifier.Node(), SemanticsModifierNode {

    /**
     * Declared lateinit, but refreshScrollAxis assigns it in init before any semantics are read.
     */
    lateinit var scrollAxisRange:
            ScrollAxisRange

    var scrollAction:
            NodeSemanticsAction? = null

    init {
        refreshScrollAxis()
    }

    /**
     * False, so the semantics of descendant nodes are kept.
     */
    override val shouldClearDescendantSemantics
        get() = false

    val jumpToCustomActionDelegate = NodeSemanticsAction(this, 0)
    override fun SemanticsPropertyReceiver.applySemantics() {
        njc.l(this)
        set(mjc.P, jumpToCustomActionDelegate)
        if (orientation == Orientation.Vertical) {
            verticalScrollAxisRange = scrollAxisRange
        } else {
            horizontalScrollAxisRange = scrollAxisRange
        }
        // Present only when isScrollable was true at the last refreshScrollAxis call.
        scrollAction?.let {
            set(bjc.f, AccessibilityAction(null, it))
        }
        set(bjc.C, AccessibilityAction(null, WrappedValueAction(NodeAxisValue(this@ScrollableSemanticsNode, 2), 28)))
        set(mjc.f, scrollState.e())
    }

    fun refreshScrollAxis() {
        // isReversed is read only at this point, so a later change takes effect on the next call.
        scrollAxisRange = ScrollAxisRange(NodeAxisValue(this, 0), NodeAxisValue(this, 1), isReversed)
        scrollAction =
            if (isScrollable) NodeSemanticsAction(this, 1) else null
    }
}
