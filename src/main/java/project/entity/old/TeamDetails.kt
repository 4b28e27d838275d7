package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties as av5
import com.google.firebase.firestore.PropertyName as iv9

/**
 * A record without team data reads as an inactive subscription with an empty team id.
 */
@av5
data class TeamDetails (
    @iv9(value = "isSubscriptionActive")
    val isSubscriptionActive: Boolean = false,
    @iv9(value = "teamId")
    val teamId: String = "",
)
