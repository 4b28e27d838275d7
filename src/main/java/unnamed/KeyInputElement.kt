/*
 * Carries two optional key handlers, copies them into a new a67 node in a() or onto an existing
 * node in i(), reports them through h(), and compares by handler identity.
 */
package unnamed

internal class KeyInputElement(val onKeyEvent: Function1<*, *>?, val onPreviewKeyEvent: Function1<*, *>?) : dp8<a67>() {
    public override fun a(): a67 {
        val node = a67()
        node.L = this.onKeyEvent
        node.M = this.onPreviewKeyEvent
        return node
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyInputElement) {
            return false
        }
        // Uses reference identity, so a fresh lambda with the same body makes the two elements
        // unequal.
        if (this.onKeyEvent !== other.onKeyEvent) {
            return false
        }
        return this.onPreviewKeyEvent === other.onPreviewKeyEvent
    }

    /**
     * Each non-null handler is added as a property and sets info.a; when both are set, info.a ends
     * as "onPreviewKeyEvent".
     */
    public override fun h(info: vj6) {
        val properties = info.c
        val onKeyEvent = this.onKeyEvent
        if (onKeyEvent != null) {
            info.a = "onKeyEvent"
            properties.b(onKeyEvent, "onKeyEvent")
        }
        val onPreviewKeyEvent = this.onPreviewKeyEvent
        if (onPreviewKeyEvent != null) {
            info.a = "onPreviewKeyEvent"
            properties.b(onPreviewKeyEvent, "onPreviewKeyEvent")
        }
    }

    public override fun hashCode(): Int {
        val i = (this.onKeyEvent?.hashCode() ?: 0) * 31
        return i + (this.onPreviewKeyEvent?.hashCode() ?: 0)
    }

    public override fun i(node: a67) {
        node.L = this.onKeyEvent
        node.M = this.onPreviewKeyEvent
    }
}
