/*
 * Holds a user profile that Gson reads from JSON, covering the auth token, team, subscription,
 * daily goal time, goal states, progress and book recommendations. Each field's JSON key comes
 * from its SerializedName, and some keys differ from the Kotlin names, such as "ak" for authToken
 * and "desires" for goals. Goal lists stay as raw string keys and are turned into Goal values only
 * when goals() or goalsManaged() is called.
 */
package project.entity.user

import java.util.Date

import unnamed.Goal
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import project.entity.old.user.AIRecommendedBooks
import project.entity.old.user.AIRecommendedGoalsBooks
import project.entity.old.user.Progresses
import project.entity.old.user.TeamDetails

@Keep
data class User(
    @JvmField @SerializedName("ak") val authToken: String = "",
    @JvmField @SerializedName("teamDetails") val teamDetails: TeamDetails = TeamDetails(),
    @JvmField @SerializedName("subscriptionStatus") val subscriptionStatus: SubscriptionStatus = SubscriptionStatus(),
    @JvmField @SerializedName("desires") internal val goals: List<String>? = emptyList(),
    @JvmField @SerializedName("managedGoals") internal val goalsManaged: List<String>? = emptyList(),
    @JvmField @SerializedName("dailyGoal") val goalMillis: Long = 0L,
    @JvmField @SerializedName("goalsState") val goalsStates: List<GoalState> = emptyList(),
    @JvmField @SerializedName("learningProgressState") val progresses: List<Progresses> = emptyList(),
    @JvmField @SerializedName("recommendations") val recommendedBooksIds: List<String> = emptyList(),
    @JvmField @SerializedName("recommendations_ai") val aiRecommendedBooks: Map<String, AIRecommendedBooks> = emptyMap(),
    @JvmField @SerializedName("goalbased_collections_ai") val aiRecommendedGoalsBooks: Map<String, AIRecommendedGoalsBooks> = emptyMap(),
    @JvmField @SerializedName("isBannersHidden") val isBannersHidden: Boolean = false,
    @JvmField @SerializedName("createdAt") val createdAt: Date = Date(0L)
) {
    // Keys that don't map to a known goal are skipped.
    fun goals(): List<Goal> = goals.orEmpty().mapNotNull { Goal.fromKey(it) }

    /**
     * A null or empty list gives an empty result, and unknown keys are dropped, so the result can
     * be shorter than the raw list.
     */
    fun goalsManaged(): List<Goal> = goalsManaged.orEmpty().mapNotNull { Goal.fromKey(it) }
}
