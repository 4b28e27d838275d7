package unnamed

/** The user's desires (goals) on the backend. */
interface DesiresNetworkDS {
    /** Removes these desires; tells whether the backend took the change. */
    suspend fun deleteDesire(desires: List<String>): Boolean
}
