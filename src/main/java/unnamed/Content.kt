/*
 * A text block with value equality over id, content and type. hashCode combines the same three
 * fields with multiplier 31, so equal objects always hash equal.
 */
package unnamed

class Content(
    val id: String,
    val content: String,
    val type: TextBlockType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Content &&
                this.id == other.id &&
                this.content == other.content &&
                this.type == other.type
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(id=$id, content=$content, type=$type)"
    }

}
