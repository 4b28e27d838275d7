/*
 * Immutable event carrying a required topic plus optional prefill and preferred theme, read
 * through getters; toString prints it as AIChatClicked.
 */
package unnamed

data class AIChatClickedEvent(
    private val topic: String,
    private val prefill: String?,
    private val preferredTheme: String?
) : Provider2 {
    fun getPreferredTheme(): String? = preferredTheme

    fun getPrefill(): String? = prefill

    fun getTopic(): String = topic

    override fun toString(): String =
        "AIChatClicked(topic=$topic, prefill=$prefill, preferredTheme=$preferredTheme)"
}
