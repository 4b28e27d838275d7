package project.entity.content

import unnamed.P01
import unnamed.Yu1
import unnamed.gA0
import unnamed.j80

/**
 * Every property has a default, so the class can be built with no arguments. The key "teamId" is
 * singular even though it holds a list.
 */
@gA0
data class B2BConfiguration(
    @Yu1("id") val id: String = "",
    @Yu1("domain") val domain: String = "",
    @Yu1("promocode") val promoCode: String = "",
    @Yu1("teamId") val teamsIds: List<String> = j80.a,
    @Yu1("collections") val collections: Map<String, Collection> = P01.e(),
    @Yu1("content") val content: B2BContentConfiguration = B2BContentConfiguration(),
)
