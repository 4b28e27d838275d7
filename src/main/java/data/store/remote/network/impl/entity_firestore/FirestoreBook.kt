package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as rg1

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor.
 */
@IgnoreExtraProperties
@Keep
data class FirestoreBook(

    @rg1("id")
    @JvmField
    val id: String = "",

    @rg1("isFreeBook")
    @JvmField
    val isFree: Boolean = false,

    @rg1("slug")
    @JvmField
    val slug: String = "",

    @rg1("donateLink")
    @JvmField
    val donateUrl: String = "",

    @rg1("essenseOfUkraineLink")
    @JvmField
    val essenceOfUkraineLink: String = "",

    @rg1("supportedLanguages")
    @JvmField
    val supportedLanguages: List<String> = listOf(),

    @rg1("localization")
    @JvmField
    val localization: Map<String, FirestoreBookLocalizedData> = mapOf()
) {

    companion object
}
