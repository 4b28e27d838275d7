/*
 * UI event carrying the infographic the user tapped.
 */
package unnamed

data class InfographicClicked(val infographic: Infographic) : UiEvent
