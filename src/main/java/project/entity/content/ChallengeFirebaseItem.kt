/*
 * Raw Firestore shape of a challenge. Every field has a default, so Kotlin generates the
 * no-argument constructor that Firestore deserialization needs. Each @PropertyName fixes the
 * stored key, so renaming a Kotlin property does not change which document field it reads.
 */
package project.entity.content

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class ChallengeFirebaseItem(
    @field:PropertyName("id") @JvmField val id: String = "",
    @field:PropertyName("enabled") @JvmField val enabled: Boolean = false,
    @field:PropertyName("position") @JvmField val position: Int = 0,
    @field:PropertyName("title") @JvmField val title: String = "",
    @field:PropertyName("discoverBackgroundImage") @JvmField val discoverBackgroundImage: String = "",
    @field:PropertyName("style") @JvmField val style: String = "",
    @field:PropertyName("booksIds") @JvmField val booksIds: List<String> = emptyList(),
    @field:PropertyName("boosts") @JvmField val boosts: List<String> = emptyList()
)
