package data.source.transit.firestore.entity

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName
import java.util.Date

@Keep
data class FirestoreUser(
    @PropertyName("id") @JvmField val id: String? = null,
    @PropertyName("ak") @JvmField val ak: String? = null,
    @PropertyName("createdAt") @JvmField val createdAt: Date = Date(0L),
    @PropertyName("subscriptionStatus") @JvmField val subscriptionStatus: FirestoreSubscriptionStatus? = null,
    @PropertyName("teamDetails") @JvmField val teamDetails: FirestoreTeamDetails? = null,
    @PropertyName("recommendations") @JvmField val recommendedBookIds: List<String>? = null,
) {
    /**
     * Writing stores this parsed map under recommendations_ai. Reading goes through the setter
     * below instead.
     */
    @get:PropertyName("recommendations_ai")
    var recommendedAIBookIds: Map<String, List<String>>? = null

    // A Firestore Object of type { "rec-id": {"book_ids": [...]} } is parsed to a map of this entity.
    // The raw value is kept as read; the parsed map is stored in recommendedAIBookIds.
    @set:PropertyName("recommendations_ai")
    var recommendedAIBookIdsFromFirestore: Any? = null
        set(value) { // TODO: This here does not check if the contents of map are valid.
            field = value
            // Non-map input gives null. Entries without a String key or book_ids list are dropped,
            // e.g. {"r1": {"book_ids": ["a"]}, "r2": {}} becomes {"r1": ["a"]}.
            recommendedAIBookIds = (value as? Map<*, *>)?.mapNotNull { (key, value) ->
                val newKey = key as? String
                val newValue = (value as? Map<*, *>)?.get("book_ids") as? List<String>
                if (newKey != null && newValue != null) {
                    newKey to newValue
                } else {
                    null
                }
            }?.toMap()
        }
}
