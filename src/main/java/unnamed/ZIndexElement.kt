/*
 * Modifier element holding a z-index: create builds a ZIndexNode with it, update copies it onto an
 * existing node, and inspection reports it as zIndex.
 */
package unnamed

private data class ZIndexElement(val zIndex: Float) : ModifierNodeElement<ZIndexNode>() {

    override fun create(): ZIndexNode {
        return ZIndexNode().also { it.zIndex = zIndex }
    }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "zIndex"
        properties["zIndex"] = zIndex
    }
}
