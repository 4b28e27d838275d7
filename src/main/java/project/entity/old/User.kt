/*
 * Maps a Firestore user document onto Kotlin properties, renaming stored fields such as "ak" and
 * "desires", giving defaults for absent ones and ignoring unknown ones. The raw
 * "recommendations_ai" value arrives through a custom setter that rebuilds recommendedAIBookIds
 * from it. goals() and goalsManaged() turn the stored string lists into ai6 values through mf4.E.
 */
package project.entity.old

import java.util.Date

import unnamed.ai6
import com.google.firebase.firestore.IgnoreExtraProperties
import unnamed.cm7
import com.google.firebase.firestore.PropertyName
import unnamed.mf4
import unnamed.u14

@IgnoreExtraProperties
data class User (
    @PropertyName(value = "ak")
    val authToken: String = "",
    @PropertyName(value = "teamDetails")
    val teamDetails: TeamDetails = TeamDetails(),
    @PropertyName(value = "desires")
    internal val goals: List<String>? = u14.a,
    @PropertyName(value = "managedGoals")
    internal val goalsManaged: List<String>? = u14.a,
    @PropertyName(value = "recommendations")
    val recommendedBooksIds: List<String> = u14.a,
    @PropertyName(value = "goalbased_collections_ai")
    val aiRecommendedGoalsBooks: Map<String, AIRecommendedGoalsBooks>? = null,
    @PropertyName(value = "createdAt")
    val createdAt: Date = Date(0),
) {
    @get:PropertyName(value = "recommendations_ai")
    var recommendedAIBookIds: Map<String, List<String>>? = null

    // Keeps the raw value and extracts each goal's "book_ids" list from it.
    var recommendedAIBookIdsFromFirestore: Any? = null
        @PropertyName(value = "recommendations_ai")
        set(value) {
            field = value
            if (value is Map<*, *>) {
                recommendedAIBookIds = cm7.k(value.entries.mapNotNull { (key, value) ->
                    if (key is String && value is Map<*, *>) {
                        // An entry is skipped when its key isn't a string, its value isn't a map,
                        // or its "book_ids" isn't a list, so {"g1": {"book_ids": ["b1"]}, "g2": 5}
                        // keeps only g1.
                        Pair(key, value["book_ids"] as? List<String> ?: return@mapNotNull null)
                    } else {
                        null
                    }
                })
            } else {
                // A null or non-map raw value clears the typed map rather than leaving an earlier
                // one.
                recommendedAIBookIds = null
            }
        }

    fun goals(): List<ai6> {
        // A null list reads as empty, and strings for which mf4.E returns null are dropped.
        return goals.orEmpty().mapNotNull { mf4.E(it) }
    }

    fun goalsManaged(): List<ai6> {
        return goalsManaged.orEmpty().mapNotNull { mf4.E(it) }
    }
}
