package project.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as DataModel

/**
 * Defaults give a no-argument constructor; a missing title or boosts read as empty.
 */
@DataModel
@Keep
data class ChallengeLocalizedData(val title: String = "", val boosts: List<String> = emptyList())
