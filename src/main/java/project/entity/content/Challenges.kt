package project.entity.content

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties as qb2

/**
 * The empty-list default lets this be built with no arguments.
 */
@qb2
@Keep
data class Challenges(
    val challenges: List<Challenge> = emptyList()
)
