package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties as DataModel
import com.google.firebase.firestore.PropertyName as SerializedKey

/**
 * When fields are missing, this defaults to an inactive subscription and an empty team id.
 */
@DataModel
data class TeamDetails(

    @SerializedKey("isSubscriptionActive")
    val isSubscriptionActive: Boolean = false,

    @SerializedKey("teamId")
    val teamId: String = ""
)
