/*
 * Holds a challenge's title and boosts for one language; defaults allow no-argument construction.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class ChallengeLocalizedData(
    val title: String = "",
    val boosts: List<String> = listOf()
)
