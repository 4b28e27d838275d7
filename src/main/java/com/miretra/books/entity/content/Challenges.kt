/*
 * Wraps a list of challenges, empty by default.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
class Challenges(
    val challenges: List<Challenge> = listOf()
)
