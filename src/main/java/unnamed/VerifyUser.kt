/*
 * Holds a user id, user key and respondent UUID as a serializable UserRequest.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class VerifyUser(
    val userId: String,
    val userKey: String,
    val respondentUuid: String,
) : UserRequest
