package project.entity.content

import com.google.firebase.firestore.PropertyName as Yu1
import com.google.firebase.firestore.IgnoreExtraProperties as gA0

/**
 * Every property has a default, so the class can be built with no arguments. The key "teamId" is
 * singular even though it holds a list.
 */
@gA0
data class B2BConfiguration(
    @Yu1("id") val id: String = "",
    @Yu1("domain") val domain: String = "",
    @Yu1("promocode") val promoCode: String = "",
    @Yu1("teamId") val teamsIds: List<String> = emptyList(),
    @Yu1("collections") val collections: Map<String, Collection> = emptyMap(),
    @Yu1("content") val content: B2BContentConfiguration = B2BContentConfiguration(),
)
