/*
 * Firestore document holding the per-language challenge maps read from challenges_en and
 * challenges_es; the empty-map defaults let a document that lacks either field still deserialize.
 */
package project.entity.content

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class ChallengesFirebaseDocumentInner(
    @field:PropertyName("challenges_en") @JvmField val en: Map<String, ChallengeFirebaseItem> = mapOf(),
    @field:PropertyName("challenges_es") @JvmField val es: Map<String, ChallengeFirebaseItem> = mapOf()
)
