package data.source.transit.firestore.entity

import unnamed.ri5
import unnamed.xd9

/**
 * All fields default to null, so Kotlin also generates a no-argument constructor.
 */
@ri5
public data class FirestoreGrowthPlanData(
    @field:xd9("goal") @JvmField public val goal: String? = null,
    @field:xd9("subgoalId") @JvmField public val subgoalId: String? = null,
)
