/*
 * Holds four values: a() passes them to a new h5e node, and i() copies them onto an existing node.
 * equals compares all four by reference identity, so freshly created but equal values count as
 * different, while hashCode combines their own hash codes. i() unlinks the node's previous state
 * before it links the new state both ways.
 */
package unnamed

internal class NodeElement2(
    val nodeState: vfe,
    val focusProps: g6e,
    val layoutDirection: e8e,
    val density: a53,
) : dp8() {

    override fun a(): wo8 =

        h5e(
            nodeState,
            focusProps,
            layoutDirection,
            density
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement2) return false
        return nodeState === other.nodeState &&
            focusProps === other.focusProps &&
            layoutDirection === other.layoutDirection &&
            density === other.density
    }

    override fun h(inspector: vj6) {}

    override fun hashCode(): Int {
        var result = nodeState.hashCode() * 31
        result = (focusProps.hashCode() + result) * 31
        result = (layoutDirection.hashCode() + result) * 31
        return density.hashCode() + result
    }

    override fun i(node: wo8) {
        val target = node as h5e

        // Detach the previous state from the node before attaching the new one
        target.N.a = null
        val state = nodeState
        target.N = state
        state.a = target
        // state.b follows the node's K flag at the time of the update: Attached when K is true,
        // Detached otherwise.
        state.b =
            if (target.K)
                ufe.Attached
            else ufe.Detached

        target.O = focusProps
        target.P = layoutDirection
        target.Q = density
    }
}
