/*
 * Audio entry for one summary page, mapped from Firestore. The defaults allow building it with no
 * arguments, and unknown fields are ignored.
 */
package project.entity.book.summary

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class PageAudio(
    val page: Int = 0,
    val title: String = "",
    val items: Map<String, String> = emptyMap()
)
