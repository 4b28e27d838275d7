/*
 * Maps a Firestore growth-plan record holding a goal and a subgoal id; unknown fields are skipped
 * and missing ones stay null.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
public data class FirestoreGrowthPlanData(
    @field:PropertyName("goal") @JvmField public val goal: String? = null,
    @field:PropertyName("subgoalId") @JvmField public val subgoalId: String? = null,
)
