/*
 * Holds a disclaimer setting's translated title, description and checkbox label, each nullable.
 */
package unnamed

data class DisclaimerSettingsTranslation(
    val title: String?,
    val description: String?,
    val checkboxLabel: String?,
) {
}
