/*
 * App event pairing a nullable user id with a required anonymous id.
 */
package unnamed

data class UserChangedEvent(
    val userId: String?,
    val anonymousId: String
) : AppEvent()
