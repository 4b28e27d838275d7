/*
 * Firestore model for one language's details of a book, held as values of
 * FirestoreBook.localization. Several Kotlin names differ from the stored properties, for example
 * chaptersCount is read into keyPointsCount. Mapping follows each PropertyName, so changing one
 * stops existing documents' values from being read.
 */
package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Absent properties keep the defaults: empty strings, zero counts and false flags. Only
 * learningItems is nullable, so it can be null where a document stores null.
 */
@IgnoreExtraProperties
@Keep
data class FirestoreBookLocalizedData(

    @PropertyName("enabled")
    @JvmField
    val isEnabled: Boolean = false,

    @PropertyName("title")
    @JvmField
    val title: String = "",

    @PropertyName("image")
    @JvmField
    val imageUrl: String = "",

    @PropertyName("author")
    @JvmField
    val author: String = "",

    @PropertyName("authorOverview")
    @JvmField
    val authorOverview: String = "",

    @PropertyName("overview")
    @JvmField
    val overview: String = "",

    @PropertyName("overviewV2")
    @JvmField
    val overviewV2: String = "",

    @PropertyName("learningItems")
    @JvmField
    val learningItems: List<String>? = listOf(),

    @PropertyName("timeToRead")
    @JvmField
    val timeToRead: Int = 0,

    @PropertyName("timeToListen")
    @JvmField
    val timeToListen: Int = 0,

    @PropertyName("chaptersCount")
    @JvmField
    val keyPointsCount: Int = 0,

    @PropertyName("withSummary")
    @JvmField
    val hasSummary: Boolean = false,

    @PropertyName("withRecords")
    @JvmField
    val hasRecords: Boolean = false,

    @PropertyName("hasInsightsInSummary")
    @JvmField
    val hasInsights: Boolean = false,

    @PropertyName("amazonReferralLink")
    @JvmField
    val amazonUrl: String = ""

)
