package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as rg1

/**
 * Every property has a default, so a no-argument constructor exists.
 */
@IgnoreExtraProperties
@Keep
data class FirestoreBookLocalizedData(

    @rg1("enabled")
    @JvmField
    val isEnabled: Boolean = false,

    @rg1("title")
    @JvmField
    val title: String = "",

    @rg1("image")
    @JvmField
    val imageUrl: String = "",

    @rg1("author")
    @JvmField
    val author: String = "",

    @rg1("authorOverview")
    @JvmField
    val authorOverview: String = "",

    @rg1("overview")
    @JvmField
    val overview: String = "",

    @rg1("overviewV2")
    @JvmField
    val overviewV2: String = "",

    @rg1("learningItems")
    @JvmField
    val learningItems: List<String>? = listOf(),

    @rg1("timeToRead")
    @JvmField
    val timeToRead: Int = 0,

    @rg1("timeToListen")
    @JvmField
    val timeToListen: Int = 0,

    @rg1("chaptersCount")
    @JvmField
    val keyPointsCount: Int = 0,

    @rg1("withSummary")
    @JvmField
    val hasSummary: Boolean = false,

    @rg1("withRecords")
    @JvmField
    val hasRecords: Boolean = false,

    @rg1("hasInsightsInSummary")
    @JvmField
    val hasInsights: Boolean = false,

    @rg1("amazonReferralLink")
    @JvmField
    val amazonUrl: String = ""

)
