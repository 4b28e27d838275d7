/*
 * Maps a user's subscription document from Firestore; every parameter has a default, so
 * Firestore's no-argument deserialization works and unknown fields are skipped.
 */
package project.entity.user

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import java.util.Date

/**
 * isActive is read and written under the stored field name "is_active"; nextBillingTime defaults
 * to the epoch.
 */
@IgnoreExtraProperties
@Keep
data class SubscriptionInfo(
    val email: String = "",
    val recurringStatus: Boolean = false,
    val nextBillingTime: Date = Date(0),
    @get:PropertyName("is_active")
    @set:PropertyName("is_active")
    var isActive: Boolean = false,
)
