/*
 * Describes a toggleable modifier element that creates a ToggleableNode. On recomposition it
 * pushes the checked state, the role and the callback into the existing node.
 */
package unnamed

private class ToggleableElement(
    private val checked: Boolean,
    private val role: Role,
    private val onCheckedChange: (Boolean) -> Unit,
) : NodeElement<ToggleableNode>() {
    override fun create() =
        ToggleableNode(
            checked,
            role,
            onCheckedChange,
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ToggleableElement::class.java != other.javaClass) return false

        other as ToggleableElement

        // The callback is compared by identity, so a new lambda instance makes two elements
        // unequal even when it behaves the same.
        return checked == other.checked && role == other.role && onCheckedChange === other.onCheckedChange
    }

    override fun InspectorData.inspectableProperties() {
        name = "toggleable"
        properties.add(checked, "value")
        properties.add(null, "interactionSource")
        properties.add(null, "indicationNodeFactory")
        properties.add(true, "enabled")
        properties.add(role, "role")
        properties.add(onCheckedChange, "onValueChange")
    }

    override fun hashCode(): Int {
        // 29791 is 31 cubed; it folds in the checked flag ahead of the two constant true fields
        // and the role.
        var result = checked.hashCode() * 29791
        result = (result + true.hashCode()) * 31
        result = (result + true.hashCode()) * 31
        result = (result + role.value.hashCode()) * 31
        return onCheckedChange.hashCode() + result
    }

    override fun update(node: ToggleableNode) {
        // Semantics are invalidated only when the checked value actually changes, while the
        // callback and the common settings are refreshed every time.
        if (node.value != checked) {
            node.value = checked
            invalidateSemantics(node)
        }
        node.onValueChange = onCheckedChange
        node.updateCommon(null, null, true, true, null, role, node.onToggle)
    }
}
