/*
 * Firestore-mapped upsell subscription for a user, whose active and recurring flags both default
 * to false when absent.
 */
package project.entity.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class UpsellSubscription(

    @PropertyName("user_id")
    val userId: String = "",

    @PropertyName("is_active")
    val isActive: Boolean = false,

    @PropertyName("recurringStatus")
    val recurringStatus: Boolean = false

)
