/*
 * Firestore-mapped holder for one id string; unknown document fields are ignored.
 */
package com.miretra.books.entities

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class DeviceId(val id: String) {

}
