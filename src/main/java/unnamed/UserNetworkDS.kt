package unnamed

/** The user's answers and choices, as they are sent to the backend. Each call tells whether it went through. */
interface UserNetworkDS {
    suspend fun postDesires(ids: List<String>): Boolean

    suspend fun postBookLikes(ids: List<String>): Boolean

    suspend fun updateUser(user: UserUpdate): Boolean
}
