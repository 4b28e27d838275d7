package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as ra6
import com.google.firebase.firestore.PropertyName as twa

/**
 * These annotation names are upper-case, unlike the camelCase names in the other entities. Every
 * field defaults to null.
 */
@ra6
data class FirestoreMessages(
    @twa("RECOMMENDATIONS_UPDATED")
    @JvmField val recommendationsUpdated: String? = null,
    @twa("USER_UPDATED")
    @JvmField val userUpdated: String? = null,
    @twa("LIBRARY_UPDATED")
    @JvmField val libraryUpdated: String? = null,
    @twa("HOME_UPDATED")
    @JvmField val homeUpdated: String? = null,
)
