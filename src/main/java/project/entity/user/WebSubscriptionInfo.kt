/*
 * Holds web subscription details. Only isActive has an explicit JSON key, "is_active"; the private
 * fields map by their own names and are read through the getter methods below.
 */
package project.entity.user

import java.util.Date

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WebSubscriptionInfo(
    private val email: String = "",
    private val nextBillingTime: Date = Date(0L),
    @JvmField @SerializedName("is_active") val isActive: Boolean = false,
    private val recurringStatus: Boolean = false
) {
    fun getEmail() = email

    fun getNextBillingTime() = nextBillingTime

    fun getRecurringStatus() = recurringStatus
}
