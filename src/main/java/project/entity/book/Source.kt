/*
 * Lists the ways a Progress entry can be added, as read through addSource.
 */
package project.entity.book

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
enum class Source {
    USER,

    DESIRES,

    DEEPLINK,

    WANT_TO_READ
}
