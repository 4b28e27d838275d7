/*
 * Wraps an IntrinsicSizeSource. a builds an IntrinsicSizeNode from it, while i copies the value
 * into an existing node only when it differs, then calls c1. Equality and hashing use value alone.
 */
package unnamed

private class NodeElement(val value: IntrinsicSizeSource) : dp8() {
    override fun a() = IntrinsicSizeNode(value)
    override fun i(node: wo8) {
        // The unchecked cast throws ClassCastException for any node that is not an
        // IntrinsicSizeNode.
        val node = node as IntrinsicSizeNode
        if (value != node.source) {
            node.source = value
            node.c1()
        }
    }
    override fun h(info: vj6) {}
    override fun hashCode() = value.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        return other.value ==  value
    }
}
