/*
 * Groups eight values, two of them nullable, into one data class with value-based equality.
 */
package unnamed

data class PaywallPersonalization(
    val theme: String,
    val source: String,
    val eyebrow: String?,
    val title: String,
    val subtitlePattern: String?,
    val goals: List<Any?>,
    val covers: ArrayList<Any?>,
    val coversSource: String,
)
