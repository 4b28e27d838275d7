/*
 * Wraps an Alignment as a modifier element: create builds a new ThemeStateFactory node holding it,
 * and update writes the alignment into an existing node instead of replacing it.
 */
package unnamed

class AlignmentAttribute(
    val alignment: Alignment,
) : ModifierNodeElement<ThemeStateFactory>() {
    override fun create(): ThemeStateFactory {
        val node = ThemeStateFactory()
        node.alignment = alignment
        return node
    }

    override fun inspectorInfo(info: InspectorInfo) {
        info.name = "align"
        info.value = alignment
    }

    override fun update(node: ThemeStateFactory) {
        node.alignment = alignment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type compares unequal; two elements match only when their alignments
        // are equal.
        val element = other as? AlignmentAttribute ?: return false
        return alignment == element.alignment
    }

    override fun hashCode(): Int = alignment.bias.hashCode()

}
