/*
 * Carries a team id and subscription flag from Firestore, defaulting to an empty id and inactive
 * when absent.
 */
package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class TeamDetails (
    @PropertyName(value = "isSubscriptionActive")
    val isSubscriptionActive: Boolean = false,
    @PropertyName(value = "teamId")
    val teamId: String = "",
)
