/*
 * Defines the fixed set of content style categories as an enum that Firestore reads and writes in
 * stored documents.
 */
package project.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
enum class Style {
    GROWTH_CHALLENGE,

    INTRO_CHALLENGE,

    JOYFUL_LIFE,

    FAMILY,

    SUCCESS,

    WEALTH,

    ACHIEVEMENTS,

    WELLNESS,

    RELATIONSHIPS,

    SELF_CONFIDENCE,

    INTELLIGENCE,

    FATIGUE,

    MODERN_PARENTING,

    SEX_LIFE,

    MINDFUL_MAN,

    EMPOWERED_WOMAN,

    OTHER,
}
