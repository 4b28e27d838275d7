/*
 * Firestore-mapped challenge title and boost strings, with empty defaults and unknown fields
 * ignored.
 */
package project.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class ChallengeLocalizedData(val title: String = "", val boosts: List<String> = emptyList())
