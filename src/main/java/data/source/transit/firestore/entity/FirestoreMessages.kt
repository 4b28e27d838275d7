/*
 * Firestore mapping for a messages document with four optional string entries, each read from an
 * upper-case key. Other keys are ignored without warnings, and missing keys stay null.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreMessages(
    @PropertyName("RECOMMENDATIONS_UPDATED")
    @JvmField val recommendationsUpdated: String? = null,
    @PropertyName("USER_UPDATED")
    @JvmField val userUpdated: String? = null,
    @PropertyName("LIBRARY_UPDATED")
    @JvmField val libraryUpdated: String? = null,
    @PropertyName("HOME_UPDATED")
    @JvmField val homeUpdated: String? = null,
)
