package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties as gk5
import com.google.firebase.firestore.PropertyName as ic9

/**
 * Holds plain counts, unlike Streak, which works out its count from dates.
 */
@gk5
data class UserStreak(
    @ic9("current")
    @JvmField
    val current: Int = 0,
    @ic9("best")
    @JvmField
    val best: Int = 0
)
