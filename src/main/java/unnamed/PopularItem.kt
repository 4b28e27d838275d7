/*
 * Immutable list entry with an id, display text, optional highlight and a highlighted flag; all
 * four fields take part in equality and hashing.
 */
package unnamed

class PopularItem(
  override val id: String,
  val text: String,
  private val highlight: TextSegmentSource?,
  val isHighlighted: Boolean
) : ListItem {

  override fun getHighlight(): TextSegmentSource? {
    return highlight
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PopularItem) return false

    if (id != other.id) return false
    if (text != other.text) return false
    if (highlight != other.highlight) return false
    if (isHighlighted != other.isHighlighted) return false

    return true
  }

  /**
   * Fields are mixed in declaration order with multiplier 31; a null highlight adds 0, matching
   * equals, where two null highlights are equal.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + (highlight?.hashCode() ?: 0)
    result = 31 * result + isHighlighted.hashCode()
    return result
  }

  override fun toString(): String {
    return "Popular(id=$id, text=$text, highlight=$highlight, isHighlighted=$isHighlighted)"
  }
}
