package project.entity.book

import androidx.annotation.Keep
import java.io.Serializable
import com.google.firebase.firestore.IgnoreExtraProperties as e13
import com.google.firebase.firestore.PropertyName as mi5

/**
 * Property names differ from the serialized keys, e.g. "chaptersCount" fills keyPointsCount and
 * "image" fills imageUrl. Only learningItems is nullable, so readers must handle null as well as
 * empty.
 */
@e13
@Keep
data class LocalizedData(
  @mi5("enabled") internal val isEnabled: Boolean = false,
  @mi5("title") internal val title: String = "",
  @mi5("image") internal val imageUrl: String = "",
  @mi5("author") internal val author: String = "",
  @mi5("authorOverview")internal val authorOverview: String = "",
  @mi5("overview") internal val overview: String = "",
  @mi5("overviewV2") internal val overviewV2: String = "",
  @mi5("learningItems") internal val learningItems: List<String>? = emptyList(),
  @mi5("timeToRead") internal val timeToRead: Int = 0,
  @mi5("timeToListen") internal val timeToListen: Int = 0,
  @mi5("chaptersCount") internal val keyPointsCount: Int = 0,
  @mi5("withSummary") internal val hasSummary: Boolean = false,
  @mi5("withRecords") internal val hasRecords: Boolean = false,
  @mi5("hasInsightsInSummary") internal val hasInsights: Boolean = false,
  @mi5("amazonReferralLink") internal val amazonUrl: String = "",
) : Serializable
