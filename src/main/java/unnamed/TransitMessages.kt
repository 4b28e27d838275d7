/*
 * Holds a user id with four optional update strings, compared by value.
 */
package unnamed

data class TransitMessages(
    val userId: String,
    val recommendationsUpdated: String?,
    val userUpdated: String?,
    val libraryUpdated: String?,
    val homeUpdated: String?,
)
