/*
 * Backs the summaries-amount step: it reads two remote config entries and the journey gender once,
 * when built, and turns the content catalog stream into three rows of cover image URLs. Each new
 * catalog emission yields a new set of rows; each resume sends a step view event to analytics.
 */
package feature.onboarding_journey.steps.summaries_amount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData.Gender
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.RemoteConfig
import unnamed.ContentManager
import unnamed.SpiritualCategoryConfig
import unnamed.SummariesAmountConfig

class JourneySummariesAmountViewModel(
    remoteConfig: RemoteConfig,
    private val analytics: Analytics,
    journeyData: JourneyData,
    contentManager: ContentManager
): BaseViewModel(HeadwayContext.JOURNEY_SUMMARIES_AMOUNT) {

    /**
     * Read once at construction, like spiritualCategory below; later remote config changes are not
     * seen.
     */
    val summariesAmountEnabled = remoteConfig.get(SummariesAmountConfig::class).enabled

    /** The catalog's covers, five a row, in three rows. */
    val images: Flow<SummariesAmountImages> = contentManager.catalog().asFlow().map { books ->
        val urls = books.map { it.imageUrl() }.filter { it.isNotEmpty() }.chunked(5)
        // Empty URLs are dropped before chunking, so rows never hold blanks. With 12 URLs the rows
        // hold 5, 5 and 2; with 7 the third row is empty; URLs past the fifteenth are left out.
        SummariesAmountImages(urls.getOrElse(0) { emptyList() }, urls.getOrElse(1) { emptyList() }, urls.getOrElse(2) { emptyList() })
    }

    val spiritualCategory = remoteConfig.get(SpiritualCategoryConfig::class)

    /** A man sees the love and sex category first. */
    val loveAndSexFirst = journeyData.gender == Gender.MALE

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 17))
    }

}

class SummariesAmountImages(val firstRowImages: List<String>, val secondRowImages: List<String>, val thirdRowImages: List<String>)
