/*
 * A Firestore-mapped web subscription record whose fields have defaults, so deserialization can
 * construct it; unknown document fields are ignored.
 */
package project.entity.old.user

import java.util.Date

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class WebSubscriptionInfo(
    val email: String = "",
    val nextBillingTime: Date = Date(0),
    @JvmField @field:PropertyName("is_active") val isActive: Boolean = false,
    val recurringStatus: Boolean = false
)
