package app_functions.functions.common

/**
 * All fields are non-null. The factory fails rather than building one with a missing field.
 */
data class BookResult(
    val id: String,
    val title: String,
    val author: String,
)
