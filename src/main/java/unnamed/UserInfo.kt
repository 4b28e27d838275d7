/*
 * Mutable user state made of an anonymous id, an optional user id and optional traits.
 */
package unnamed

import kotlinx.serialization.json.c

data class UserInfo(
    var anonymousId: String,
    var userId: String?,
    var traits: c?
) : StateModel {
    companion object
}
