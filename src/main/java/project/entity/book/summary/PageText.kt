/*
 * Text content of one summary page, mapped from Firestore as a list of AtomicContent items.
 * Unknown fields are ignored.
 */
package project.entity.book.summary

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class PageText(
    val page: Int = 0,
    val items: List<AtomicContent> = emptyList()
)
