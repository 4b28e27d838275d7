/*
 * Firestore-mapped team membership holding the team ID and a subscription flag, which defaults to
 * inactive.
 */
package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class TeamDetails(

    @PropertyName("isSubscriptionActive")
    val isSubscriptionActive: Boolean = false,

    @PropertyName("teamId")
    val teamId: String = ""
)
