/*
 * Describes a text node's settings as a modifier element. create builds a fresh TextModifierNode
 * from the seven fields. update diffs the fields against an existing node, copies over whatever
 * changed, and from the kinds of change decides how much to invalidate.
 */
package unnamed

data class ItemModifierElement(
  val title: String,
  val style: TextStyle,
  val shape: Shape,
  val maxLines: Int,
  val enabled: Boolean,
  val padding: Int,
  val color: Int,
) : ModifierNodeElement<TextModifierNode>() {
  override fun create(): TextModifierNode {
    val node = TextModifierNode()
    node.title = title
    node.style = style
    node.shape = shape
    node.maxLines = maxLines
    node.enabled = enabled
    node.padding = padding
    node.color = color
    return node
  }

  override fun hashCode(): Int {
    var result = title.hashCode() * 31
    result = StyleHashing.combine(style, result, 31)
    result = (shape.hashCode() + result) * 31
    return ((HashCodes.combineBoolean(CommonUtils.hashWithInt(maxLines, result, 31), 31, enabled) + padding) * 31 +
      color) * 31
  }

  override fun InspectorInfo.inspectableProperties() {}

  override fun update(node: TextModifierNode) {
    val oldStyle = node.style
    // Draw attributes are compared only when the style is a different instance. The same instance
    // counts as no draw change.
    val drawChanged = if (style !== oldStyle) {
      !style.drawStyle.hasSameDrawAttributes(oldStyle.drawStyle)
    } else {
      false
    }

    var textChanged = false
    if (node.title != title) {
      node.title = title
      // A new title drops the cached layout delegate, so the text is laid out again.
      node.layoutDelegate = null
      textChanged = true
    }

    // This is read before node.style is overwritten, so the comparison is against the old style.
    var layoutChanged = !node.style.hasSameLayout(style)
    node.style = style
    if (node.color != color) {
      node.color = color
      layoutChanged = true
    }
    if (node.padding != padding) {
      node.padding = padding
      layoutChanged = true
    }
    if (node.enabled != enabled) {
      node.enabled = enabled
      layoutChanged = true
    }
    if (node.shape != shape) {
      node.shape = shape
      layoutChanged = true
    }
    if (node.maxLines != maxLines) {
      node.maxLines = maxLines
      layoutChanged = true
    }

    // Any change pushes all fields into the wrapped top-level layout and remeasures it. The bits
    // shift left by two and bit 1 is set, so 1 becomes 6.
    if (textChanged || layoutChanged) {
      val layout = node.wrappedToplevel()
      layout.title = node.title
      layout.style = node.style
      layout.shape = node.shape
      layout.maxLines = node.maxLines
      layout.enabled = node.enabled
      layout.padding = node.padding
      layout.color = node.color
      layout.invalidationBits = layout.invalidationBits shl 2 or 2L
      layout.invalidateMeasurement()
    }

    // Invalidation runs only on attached nodes. Semantics refresh on a text change, or on a draw
    // change once a layout result exists.
    if (node.isAttached) {
      if (textChanged || drawChanged && node.textLayoutResult != null) {
        node.invalidateSemantics()
      }
      if (textChanged || layoutChanged) {
        node.invalidateSubtree()
        node.invalidateDraw()
      }
      if (drawChanged) {
        node.invalidateDraw()
      }
    }
  }
}
