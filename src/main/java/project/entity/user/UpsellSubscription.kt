package project.entity.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as SerializedKey

/**
 * Keys mix snake_case and camelCase, so each name must match the stored key exactly.
 */
@IgnoreExtraProperties
data class UpsellSubscription(

    @SerializedKey("user_id")
    val userId: String = "",

    @SerializedKey("is_active")
    val isActive: Boolean = false,

    @SerializedKey("recurringStatus")
    val recurringStatus: Boolean = false

)
