/*
 * Publishes the highlights screen state from a choice made once in init. When the highlights
 * remote config is enabled and the user's group can access the feature, book highlights and the
 * entries from highlights() are merged into one HighlightsState; otherwise only book highlights
 * are used. In both paths, entries with no highlights are dropped and the rest are wrapped in
 * HighlightItem.
 */
package feature.home.library.highlights

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.HighlightItem
import unnamed.HighlightsRemoteConfig
import unnamed.HighlightsState
import unnamed.bookHighlights
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.StreamSource
import unnamed.UserManager
import feature.home.library.canAccessFeature
import feature.home.library.highlights
import unnamed.subscribeToTrigger

internal class HighlightsViewModel(
    libraryManager: LibraryManager,
    remoteConfig: RemoteConfig,
    userManager: UserManager,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.HIGHLIGHT) {

    val highlights = LiveDataHolder<HighlightsState>()

    init {
        // The config is read only here, so a later change to it does not move this view model
        // between the two pipelines.
        val config = remoteConfig.findConfig(HighlightsRemoteConfig::class)
        if (config.isEnabled && userManager.canAccessFeature(config.userGroup)) {
            // Book items come first, followed by the items from highlights(), so two books and one
            // article give three HighlightItems in that order.
            StreamSource.combine(
                libraryManager.bookHighlights()
                    .map { items -> items.filter { it.highlights.isNotEmpty() } }
                    .map { items -> items.map { HighlightItem(it) } },
                libraryManager.highlights()
                    .map { items -> items.filter { it.highlights.isNotEmpty() } }
                    .map { items -> items.map { HighlightItem(it) } },
            ) { books, articles -> HighlightsState(books + articles) }
                .observeOn(scheduler)
                .subscribeToTrigger { highlights.value = it }
                .also { trackJob(it) }
        } else {
            libraryManager.bookHighlights()
                .map { items -> items.filter { it.highlights.isNotEmpty() } }
                .map { items -> items.map { HighlightItem(it) } }
                .map { items -> HighlightsState(items) }
                .observeOn(scheduler)
                .subscribeToTrigger { highlights.value = it }
                .also { trackJob(it) }
        }
    }
}
