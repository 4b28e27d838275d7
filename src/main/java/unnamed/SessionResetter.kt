package unnamed

/**
 * Syncs the team profile with the server, then signs the session out.
 */
class SessionResetter(
	private val session: AuthenticatedSession,
	private val updater: TeamProfileUpdater,
) : SessionReset {
	override suspend fun resetSession() {
		updater.syncWithServer()
		session.getAuth().signOut()
	}
}
