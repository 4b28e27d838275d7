/*
 * Acts as the transform for a combine over several flows, receiving the latest values as one array
 * and emitting one result per combination. For kind 0 the array positions are fixed: index 0 is
 * the section list and 1 the reading progress. Indexes 2 to 4 hold lists that gate some sections,
 * and 5 holds the set handed to recommendations.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform for combined flows. Kind 0 maps the combined section sources into content items
 * with distinct ids; any other kind emits the combined values as a list.
 */
class ContentMappingLambda(
        private val kind: Byte
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    /**
     * The generic element types in these casts are erased at runtime, so only the outer List or
     * Set type is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, content: Array<Any?>) {
        when (kind.toInt()) {
            0 -> {
                val maxOrder = content[1] as ReadingProgress?
                val activeExperiments = content[2] as List<Any>?
                val testsDto = content[3] as List<Any>?
                val experimentBootstrap = content[4] as List<Any>?
                val seenExperiments = content[5] as Set<String?>
                // If index 0 is not a List, the result is null and null is emitted. A null entry
                // in the list matches no section type and falls to the else branch.
                val list = (content[0] as? List<ContentSection?>)?.let { list ->
                    list.mapNotNull { item ->
                        // Sections without the data they need are skipped; unrecognised ones are kept as unsupported.
                        val mapped: ContentItem? = when (item) {
                            is BannerSection -> BannerItem(
                                    item.id,
                                    item.imageUrl,
                                    LocalizedText(item.title),
                                    LocalizedText(item.subtitle),
                                    LocalizedText(item.description),
                                    item.tags.map { LocalizedText(it) },
                                    item.deeplink,
                                    BannerStyle(item.lightStyle),
                                    BannerStyle(item.darkStyle)
                            )
                            is BookSection -> BookItem(item)
                            is BooksSection -> activeExperiments?.takeIf { it.isNotEmpty() }?.let { BooksItem(item, it) }
                            is CategoriesSection -> testsDto?.takeIf { it.isNotEmpty() }?.let { CategoriesItem(item, it) }
                            is ContinueReadingSection -> when {
                                // With no progress the section is still shown. Finished progress
                                // removes it, and unfinished progress is carried into the item.
                                maxOrder == null -> ContinueReadingItem(item.bookId, null)
                                !maxOrder.isFinished -> ContinueReadingItem(item.bookId, maxOrder)
                                else -> null
                            }
                            is DailyInsightsSection -> DailyInsightsItem(item)
                            is FreeBookSection -> FreeBookItem(item)
                            is HighlightsSection -> if (item.items.isEmpty()) null else HighlightsItem(item)
                            is NarrativesSection -> NarrativesItem(item)
                            is PersonalizedSection ->
                                experimentBootstrap?.takeIf { it.isNotEmpty() }?.let { PersonalizedItem(item, it) }
                            is PlaylistSection -> PlaylistItem(item)
                            is QuoteSection -> QuoteItem(item)
                            is RecommendationsSection ->
                                if (item.items.isEmpty()) null else RecommendationsItem(item, seenExperiments)
                            is SeriesSection -> SeriesItem(item)
                            is SpacesSection -> SpacesItem(item)
                            is TopicsSection -> if (item.items.isEmpty()) null else TopicsItem(item)
                            is TrendingSection -> TrendingItem(item)
                            else -> UnsupportedContentItem(item)
                        }
                        // Books, categories and personalized sections are dropped when their
                        // gating list at index 2, 3 or 4 is null or empty. Highlights,
                        // recommendations and topics are dropped when their own items are empty.
                        // distinctBy then keeps only the first item for each id, so two sections
                        // mapping to id 7 leave just the earlier one.
                        mapped
                    }.distinctBy { it.id }
                }
                collector.emit(list)
            }

            else -> {
                collector.emit(CollectionUtils.toArrayList(content as Array<FeedEntry>))
            }
        }
    }
}
