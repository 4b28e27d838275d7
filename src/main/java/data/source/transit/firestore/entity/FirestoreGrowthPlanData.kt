package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as ri5
import com.google.firebase.firestore.PropertyName as xd9

/**
 * All fields default to null, so Kotlin also generates a no-argument constructor.
 */
@ri5
public data class FirestoreGrowthPlanData(
    @field:xd9("goal") @JvmField public val goal: String? = null,
    @field:xd9("subgoalId") @JvmField public val subgoalId: String? = null,
)
