/*
 * Firestore document model for a book. Each field is read from the named Firestore property, and
 * unknown properties are ignored. Because every field has a default, Kotlin adds a no-argument
 * constructor that the SDK can use; Keep retains the class under shrinking so it can still be
 * built by reflection.
 */
package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
@Keep
data class FirestoreBook(

    @PropertyName("id")
    @JvmField
    val id: String = "",

    @PropertyName("isFreeBook")
    @JvmField
    val isFree: Boolean = false,

    @PropertyName("slug")
    @JvmField
    val slug: String = "",

    @PropertyName("donateLink")
    @JvmField
    val donateUrl: String = "",

    @PropertyName("essenseOfUkraineLink")
    @JvmField
    val essenceOfUkraineLink: String = "",

    @PropertyName("supportedLanguages")
    @JvmField
    val supportedLanguages: List<String> = listOf(),

    @PropertyName("localization")
    @JvmField
    val localization: Map<String, FirestoreBookLocalizedData> = mapOf()
) {

    /**
     * This empty companion lets other code attach extension functions to FirestoreBook.
     */
    companion object
}
