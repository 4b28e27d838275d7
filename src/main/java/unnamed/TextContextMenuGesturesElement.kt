/*
 * A UI node element that creates a TextContextMenuGesturesNode holding the callback, and on update
 * writes the callback into the existing node's onPreShowContextMenu.
 */
package unnamed

internal class TextContextMenuGesturesElement(val callback: ((Any?, Any?) -> Any?)?) : NodeElement() {

    override fun create(): UiNode {
        return TextContextMenuGesturesNode(this.callback)
    }

    override fun equals(other: Any?): Boolean {
        // Callbacks compare by identity, so a new lambda instance counts as a change even with the
        // same body.
        return if (this === other) true else if (other !is TextContextMenuGesturesElement) false else this.callback === other.callback
    }

    override fun inspect(info: PropertyInspector) {
        info.name = "TextContextMenuGestures"
        info.properties.put("onPreShowContextMenu", this.callback)
    }

    override fun hashCode(): Int {
        // A null callback hashes to 0.
        return this.callback?.hashCode() ?: 0
    }

    override fun update(node: UiNode) {
        (node as TextContextMenuGesturesNode).onPreShowContextMenu = this.callback
    }
}
