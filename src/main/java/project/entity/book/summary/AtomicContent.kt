/*
 * One summary piece with its text, kind and id; fields missing from Firebase or
 * kotlinx.serialization input keep their defaults, so the kind falls back to TEXT.
 */
package project.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.serialization.Serializable

@Keep
@IgnoreExtraProperties
@Serializable
data class AtomicContent(val content: String = "", val type: Type = Type.TEXT, val id: String = "")
