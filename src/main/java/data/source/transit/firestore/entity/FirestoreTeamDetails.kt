/*
 * Holds the team details nested in a FirestoreUser document; each field stays null when Firestore
 * omits it.
 */
package data.source.transit.firestore.entity

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class FirestoreTeamDetails(
    @PropertyName("teamId") @JvmField val teamId: String? = null,
    @PropertyName("isSubscriptionActive") @JvmField val isSubscriptionActive: Boolean? = null,
)
