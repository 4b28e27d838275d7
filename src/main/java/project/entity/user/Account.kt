/*
 * Immutable value record pairing device, user and email, with value-based equality; accounts are
 * non-anonymous unless isAnonym is set.
 */
package project.entity.user

data class Account(
    val deviceId: String,
    val userId: String,
    val email: String,
    val isAnonym: Boolean = false
)
