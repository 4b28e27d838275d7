package com.miretra.books.entities

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as p

/**
 * id has no default, so this class gets no no-argument constructor.
 */
@Keep
@p
data class DeviceId(val id: String) {

}
