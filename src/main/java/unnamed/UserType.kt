package unnamed

import kotlinx.serialization.Serializable

/** The kind of user a subscription status belongs to; UNDEFINED until the backend says. */
@Serializable
enum class UserType {
    UNDEFINED
}
