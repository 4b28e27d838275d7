/*
 * Runs one of several small transformations chosen by kind, reading its two inputs from the
 * untyped first and second fields and casting them for each case. The cases cover per-locale
 * download status, section title lookup, book filtering by series or by section, collection record
 * copying, visibility gating, clearing feed actions and picking tab content.
 */
package unnamed

import java.util.Locale

class LocaleVoiceoverLambda(
	private val kind: Byte,
	var first: Any?,
	var second: Any?,
) {
	fun run(): Any? = when (kind.toInt()) {
		// Entries without a locale tag match any locale, and the survivors are grouped by the key
		// that c0 derives from downloadId.
		0 -> { (first as Map<*, DownloadEntry>).values
			.map(BannerComponent::toLocaleDownload)
			.filter { it.localeTag == null || it.localeTag == (second as Locale).toLanguageTag() }
			.groupBy { it.downloadId.c0("_+_") }
			.mapValues { (_, entries) ->
				when {
					// The order of checks sets the priority: state 5 in a group wins over 4, and 4
					// wins over the rest, so only a group whose entries are all in state 3 counts
					// as paused.
					entries.any { it.state == 5 } -> LocaleDownloadComplete
					entries.any { it.state == 4 } -> LocaleDownloadFailed
					entries.any { it.state != 3 } -> LocaleDownloading(BannerComponent.progressOf(entries))
					else -> LocaleDownloadPaused
				}
			}
		}

		1 -> { val (seriesId, sections) = first as Pair<String, List<SummarySection>>
			val aiMetaData = second as SectionSelection

			// A hidden title or an out-of-range sectionIndex gives a null title; otherwise the
			// content of the section's first Title item is used.
			seriesId to if (aiMetaData.titleHidden) {
				null
			} else {
				sections.getOrNull(aiMetaData.sectionIndex)
					?.items.orEmpty()
					.filterIsInstance<Title>()
					.firstOrNull()
					?.content
			}
		}
		2 -> {
			val seriesId = second as String
			(first as List<BookSuccess>).filter { it.seriesId == seriesId }
		}
		3 -> {
			val data = second as SectionSelection

			(first as List<BookSuccess>)
				.filter { it.sectionIndex == data.sectionIndex }
		}

		4 -> {
			val collection = first as CollectionEntry
			val data = second as BookRecord
			val updatedCollection = BookRecord.copyWith(
				data,
				collection.details,
				0,
				509,
			)

			collection to updatedCollection
		}

		5 -> (first as VisibilityConfig).let { if (it.isVisible) second as OptionalContent else null }

		6 -> (first as HomeFeedBuilder).clearAction(second as OpenItemAction)
		7 -> (first as HomeFeedBuilder).clearAction(second as SaveItemAction)
		8 -> (first as HomeFeedBuilder).clearAction(second as ShareItemAction)
		9 -> (first as HomeFeedBuilder).clearAction(second as RemoveItemAction)
		10 -> (first as HomeFeedBuilder).clearAction(second as DownloadItemAction)
		11 -> (first as HomeFeedBuilder).clearAction(second as PlayItemAction)

		else -> {
			val paragraphVoiceovers = first as Pair<TabContent, TabContent>?
			val selectedTab = second as String

			when {
				paragraphVoiceovers == null -> EmptyTabContent
				selectedTab == "books" -> paragraphVoiceovers.second
				else -> paragraphVoiceovers.first
			}
		}
	}


}
