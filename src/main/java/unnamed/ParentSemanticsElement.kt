/*
 * Compose modifier element that creates a ParentSemanticsNode holding the semantics lambda and
 * puts a new lambda into an existing node when it updates.
 */
package unnamed

internal class ParentSemanticsElement(val semantics: DispatchingLambda) : ModifierNodeElement<ParentSemanticsNode>() {
    override fun create(): ParentSemanticsNode = ParentSemanticsNode().also {
        it.semantics = semantics
    }

    override fun update(node: ParentSemanticsNode) {
        node.semantics = semantics
        // Invalidating makes the semantics tree pick up the replaced lambda.
        node.invalidateSemantics()
    }

    override fun hashCode(): Int = semantics.hashCode()

    override fun equals(other: Any?) = when {
        this === other -> true
        other is ParentSemanticsElement -> {
            // Lambdas are compared by identity, so a new lambda instance makes the elements
            // unequal and leads to an update.
            semantics === other.semantics
        }

        else -> false
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "parentSemantics"
        properties["properties"] = semantics
    }
}
