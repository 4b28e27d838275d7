package unnamed

public data class Question2(
    public val part: Part,
) : ContentItem {
    /**
     * toString prints the label "Question", not the class name Question2.
     */
    override fun toString(): String = "Question(part=$part)"
}
