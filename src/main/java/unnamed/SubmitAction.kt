/*
 * Screen action carrying footer and navigation bar state; toString labels it Submit.
 */
package unnamed

data class SubmitAction(
    val config: PageFooterState,
    val validationState: NavBarState
) : ScreenAction {
    override fun toString(): String = "Submit(config=$config, validationState=$validationState)"
}
