/*
 * Maps one language's book data from a Firestore document. PropertyName links stored field names
 * to differently named properties, for example chaptersCount to keyPointsCount. Every parameter
 * has a default, so fields missing from the document fall back to false, empty strings or zero,
 * and IgnoreExtraProperties skips unknown fields.
 */
package project.entity.book

import androidx.annotation.Keep
import java.io.Serializable
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Unlike the other fields, learningItems is nullable, so a stored null stays null instead of
 * becoming an empty list.
 */
@IgnoreExtraProperties
@Keep
data class LocalizedData(
  @PropertyName("enabled") internal val isEnabled: Boolean = false,
  @PropertyName("title") internal val title: String = "",
  @PropertyName("image") internal val imageUrl: String = "",
  @PropertyName("author") internal val author: String = "",
  @PropertyName("authorOverview")internal val authorOverview: String = "",
  @PropertyName("overview") internal val overview: String = "",
  @PropertyName("overviewV2") internal val overviewV2: String = "",
  @PropertyName("learningItems") internal val learningItems: List<String>? = emptyList(),
  @PropertyName("timeToRead") internal val timeToRead: Int = 0,
  @PropertyName("timeToListen") internal val timeToListen: Int = 0,
  @PropertyName("chaptersCount") internal val keyPointsCount: Int = 0,
  @PropertyName("withSummary") internal val hasSummary: Boolean = false,
  @PropertyName("withRecords") internal val hasRecords: Boolean = false,
  @PropertyName("hasInsightsInSummary") internal val hasInsights: Boolean = false,
  @PropertyName("amazonReferralLink") internal val amazonUrl: String = "",
) : Serializable
