/*
 * Stand-in for the B2B backend's team profile (the team's name, subscription, seats and manager),
 * which can't be had here: every call fails as an unreachable server would, so the callers' error
 * paths run.
 */
package unnamed

import java.io.IOException

class TeamBackend {
    suspend fun getTeamProfile(): TeamSubscriptionData = throw IOException("The team backend is not available")
}
