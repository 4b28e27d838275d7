package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as SerializedKey

/**
 * When fields are missing, this defaults to an inactive subscription and an empty team id.
 */
@IgnoreExtraProperties
data class TeamDetails(

    @SerializedKey("isSubscriptionActive")
    val isSubscriptionActive: Boolean = false,

    @SerializedKey("teamId")
    val teamId: String = ""
)
