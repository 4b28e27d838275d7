/*
 * Holds state for the code-entry screen, deriving four slots and completeness from the code.
 */
package unnamed

data class OtpUiState(
    val code: String = "",
    val errorMessageStringRes: Int? = null,
    val isLoading: Boolean = false,
    val resendSeconds: Int = 60,
    val canResend: Boolean = false,
) {

    val digits: MutableList<Char?>
    val isCodeComplete = code.length == 4 && !isLoading

    init {
        // For example, code "12" yields ['1','2',null,null], and any characters beyond the fourth
        // are dropped.
        digits = MutableList(4) { i:Int -> code.getOrNull(i) }
    }
}
