/*
 * Wraps a list of Challenge records, defaulting to an empty list so the class can be built without
 * arguments.
 */
package project.entity.content

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class Challenges(
    val challenges: List<Challenge> = emptyList()
)
