package project.entity.old

import unnamed.av5
import unnamed.iv9

/**
 * Read from "recommendations"; stays null when the key is absent, so callers must null-check.
 */
@av5
data class AIRecommendedGoalsBooks (
    @iv9(value = "recommendations")
    val goals: List<AIRecommendedGoalBooks>? = null,
)
