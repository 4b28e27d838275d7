/*
 * Immutable UI state holding an infographics list, defaulting to ConfigHolder.
 */
package unnamed

data class InfographicsUiState(
  val infographics: List<Any> = emptyList()
) {
  override fun toString(): String = "UiState(infographics=$infographics)"
}
