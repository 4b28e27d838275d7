/*
 * Holds a user's reading profile as an immutable data class in which every field has a default, so
 * it can be built with no arguments; desires stay stored as strings and become goal values only
 * when asked for.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.miretra.books.entity.book.Highlight
import project.entity.system.JourneyData
import java.util.Date
import java.util.concurrent.TimeUnit
import unnamed.EntityModel

@EntityModel
@Keep
data class User(
    val highlights: List<Highlight> = listOf(),
    val recommendations: List<String> = listOf(),
    val desires: List<String> = listOf(),
    val dailyGoal: Long = TimeUnit.MINUTES.toMillis(0),
    val goalsState: List<GoalState> = listOf(),
    val teamDetails: TeamDetails = TeamDetails(),
    val subscriptionStatus: SubscriptionStatus = SubscriptionStatus(),
    val createdAt: Date = Date(0)
) {
    // Maps each stored desire to a goal by its part before the first "_", skipping unknown ones.
    fun desires(): List<JourneyData.LifeGoal> {
        return desires.mapNotNull {
            try {
                // A desire written as "A_B" is looked up as "A"; a string without "_" is looked up
                // whole, because split then returns just that string.
                JourneyData.LifeGoal.valueOf(it.split("_").first())
            } catch (e: Exception) {
                null
            }
        }
    }
}
