package unnamed

/** Modifier element that hands [onFocusEvent] to the focus event node it creates or updates. */
internal class OnFocusEventElement(
    val onFocusEvent: (Any?) -> Unit,
) : dp8<w15>()
{
    override fun a(): w15 = w15().apply { L = onFocusEvent }

    /**
     * Updates the existing node's callback in place instead of creating a node.
     */
    override fun i(node: w15) {
        node.L = onFocusEvent
    }

    override fun hashCode() = onFocusEvent.hashCode()

    /**
     * Equal only for the very same lambda instance; a new lambda with the same code counts as a
     * different element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnFocusEventElement) return false

        return onFocusEvent === other.onFocusEvent
    }

    override fun vj6.h() {
        a = "onFocusEvent"
        c.b(onFocusEvent, "onFocusEvent")
    }
}
