/*
 * Modifier element that creates a ChildSemanticsNode holding the given properties, or updates an
 * existing one. Equality compares properties by reference and hashing uses their hashCode, which
 * stays consistent.
 */
package unnamed

/**
 * Modifier element that applies child semantics properties to its node.
 */
public class SemanticsChildNode(public val id: ChildProperties) : dp8() {
  override fun a(): wo8 {
    val node = ChildSemanticsNode()
    node.nodeId = id
    return node
  }

  /**
   * Reuses the node and invalidates its semantics so the new properties apply.
   */
  override fun i(node: wo8) {
    (node as ChildSemanticsNode).nodeId = id
    SemanticsUtils.invalidate(node)
  }

  override fun hashCode(): Int = id.hashCode()

  override fun equals(other: Any?): Boolean = (this === other) ||
      (other is SemanticsChildNode && id === other.id)

  override fun h(inspectorInfo: vj6) {
    inspectorInfo.c("childSemantics")
    inspectorInfo.b().b(id, "properties")
  }
}
