package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Compose modifier element that creates its LambdaNode from LambdaNodeDefaults.Initial and hands
 * new lambdas to an existing node.
 */
private class LambdaNodeElement(val block: LambdaInput.() -> LambdaResult) : ModifierNodeElement<LambdaNode>() {
    override fun create(): LambdaNode = LambdaNode(LambdaNodeDefaults.Initial).also { node ->
        node.block = block
    }

    override fun update(node: LambdaNode) {
        // This is an identity check, so a new lambda instance counts as changed even when its code
        // is the same.
        if (node.block !== block) {
            node.block = block
            // Recompute the result for the current input and invalidate only when it changed
            val input = node.input
            // With no input yet, only the lambda is stored and the result is left for later.
            if (input != null) {
                val result = block(input)
                if (result != node.result) {
                    node.result = result
                    node.invalidateNode()
                }
            }
        }
    }

    override fun InspectorInfo.inspectableProperties() {
    }

    /**
     * Equality uses lambda identity, the same test that update applies.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is LambdaNodeElement && block === other.block)

    override fun hashCode() = block.hashCode()
}
