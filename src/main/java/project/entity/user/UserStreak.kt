/*
 * Holds a user's current and best streak counts, read from "current" and "best", both defaulting
 * to zero.
 */
package project.entity.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserStreak(
    @JvmField @SerializedName("current") val current: Int = 0,
    @JvmField @SerializedName("best") val best: Int = 0
)
