/*
 * Maps a stored user document with renamed fields, turning goal keys into Goal values on demand.
 * Assigning the raw "recommendations_ai" value also fills recommendedAIBookIds with a map from
 * each key to its book IDs.
 */
package project.entity.old.user

import java.util.Date
import com.google.firebase.firestore.IgnoreExtraProperties
import unnamed.Goal
import unnamed.GoalResolver
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class User(
    @PropertyName("ak")
    val authToken: String = "",

    @PropertyName("teamDetails")
    val teamDetails: TeamDetails = TeamDetails(),

    @PropertyName("desires")
    internal val goals: List<String>? = emptyList(),

    @PropertyName("managedGoals")
    internal val goalsManaged: List<String>? = emptyList(),

    @PropertyName("recommendations")
    val recommendedBooksIds: List<String> = emptyList(),

    @PropertyName("goalbased_collections_ai")
    val aiRecommendedGoalsBooks: Map<String, AIRecommendedGoalsBooks>? = null,

    @PropertyName("createdAt")
    val createdAt: Date = Date(0L)
) {

    fun goals(): List<Goal> {
        // A null list counts as empty, and keys that GoalResolver.fromKey maps to null are
        // dropped, so the result can be shorter than the stored list.
        return (goals ?: emptyList()).mapNotNull {
            GoalResolver.fromKey(it)
        }
    }

    fun goalsManaged(): List<Goal> {
        // Resolves the managed goal keys the same way goals() does.
        return (goalsManaged ?: emptyList()).mapNotNull {
            GoalResolver.fromKey(it)
        }
    }

    @get:PropertyName("recommendations_ai")
    var recommendedAIBookIds: Map<String, List<String>>? = null

    // Keeps the raw stored value and extracts each entry's "book_ids" list.
    var recommendedAIBookIdsFromFirestore: Any? = null
        @PropertyName("recommendations_ai")
        set(value) {
            field = value
            recommendedAIBookIds = when (value) {
                is Map<*, *> -> {
                    // Entries are skipped unless the key is a String and the value a map; e.g.
                    // {"x": {"book_ids": ["b1"]}, "y": 3} yields {"x": ["b1"]}.
                    val pairs = value.entries.mapNotNull { (k, v) ->
                        if (k is String && v is Map<*, *>) {
                            @Suppress("UNCHECKED_CAST")
                            val bookIds = (v["book_ids"] as? List<String>)
                            if (bookIds != null) {
                                k to bookIds
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    pairs.toMap()
                }

                else -> {
                    // A non-map raw value, null included, resets the parsed map to null.
                    null
                }
            }
        }
}
