/*
 * Action step with a title, a body, an optional highlight and a highlighted flag.
 */
package unnamed

data class TakeActionStep(
    override val id: String,
    val title: String,
    val body: String,
    override val highlight: ExpectedDiff?,
    val isHighlighted: Boolean
) : ActionModel
