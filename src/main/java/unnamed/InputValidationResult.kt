package unnamed

/**
 * Data class used to return the result of an input validation operation.
 *
 * @param errorMessage String or null if there are no error which occurred during validation.
 * @param isSuccess Whether the validation succeeded, otherwise the fields indicates the reason of why it failed.
 */
data class InputValidationResult(
    val errorMessage: String? = null,
    val isSuccess: Boolean = true
) {
    // hashCode and toString take isSuccess first, unlike the constructor
    override fun hashCode(): Int = isSuccess.hashCode() * 31 + (errorMessage?.hashCode() ?: 0)

    /**
     * Prints isSuccess first; a default instance prints as InputValidationResult(isSuccess=true,
     * errorMessage=null).
     */
    override fun toString(): String = "InputValidationResult(isSuccess=$isSuccess, errorMessage=$errorMessage)"
}
