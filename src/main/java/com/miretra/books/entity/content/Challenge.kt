/*
 * Describes one reading challenge from Firestore: its ordered book ids, style and localized text
 * keyed by string.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class Challenge(
    val id: String,
    val index: Int,
    val discoverImageUrl: String,
    val colorBackground: String,
    val books: List<String>,
    val style: Style,
    val localization: Map<String, ChallengeLocalizedData>
) {

    /**
     * Computed once at construction from colorBackground.
     */
    val pallet = Pallet(colorBackground)
}
