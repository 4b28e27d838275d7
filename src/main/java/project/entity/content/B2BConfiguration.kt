/*
 * Maps a B2B setup document from Firestore, with defaults on every property so it can be built
 * without arguments. Unknown fields are ignored, and the stored "teamId" field fills teamsIds.
 */
package project.entity.content

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class B2BConfiguration(
    @PropertyName("id") val id: String = "",
    @PropertyName("domain") val domain: String = "",
    @PropertyName("promocode") val promoCode: String = "",
    @PropertyName("teamId") val teamsIds: List<String> = emptyList(),
    @PropertyName("collections") val collections: Map<String, Collection> = emptyMap(),
    @PropertyName("content") val content: B2BContentConfiguration = B2BContentConfiguration(),
)
