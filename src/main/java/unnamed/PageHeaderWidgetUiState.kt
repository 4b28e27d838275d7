/*
 * Copies a page header's id, title and subtitle into a read-only UI state with value equality, so
 * it does not depend on the source object afterwards.
 */
package unnamed

class PageHeaderWidgetUiState(
    dataSource: PageHeader
) : Identifiable {

    public override val id: String

    public val title: String
    public val subtitle: String

    /**
     * Each source property is read once at construction, and the copy is never refreshed.
     */
    init {
        val id = dataSource.id
        val title = dataSource.title
        val subtitle = dataSource.subtitle

        this.id = id
        this.title = title
        this.subtitle = subtitle
    }

    /**
     * Equality uses only the three copied strings, never the source object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageHeaderWidgetUiState) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return """PageHeaderWidgetUiState(id=$id, title=$title, subtitle=$subtitle)"""
    }
}
