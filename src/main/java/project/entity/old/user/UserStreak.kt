/*
 * Firestore-mapped pair of current and best streak counts; unknown stored fields are ignored and
 * both default to zero.
 */
package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class UserStreak(
    @PropertyName("current")
    @JvmField
    val current: Int = 0,
    @PropertyName("best")
    @JvmField
    val best: Int = 0
)
