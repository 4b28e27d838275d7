/*
 * Moshi model mapping string keys to Goal entries, read from the key "goals".
 */
package project.entity.old.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Goals(
    val goals: Map<String, Goal> = mapOf(),
)
