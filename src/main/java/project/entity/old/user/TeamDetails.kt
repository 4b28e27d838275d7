package project.entity.old.user

import unnamed.DataModel
import unnamed.SerializedKey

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
