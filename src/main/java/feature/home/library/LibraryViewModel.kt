/*
 * Builds the library screen's state by subscribing at construction to the library, repetition and
 * stats streams, writing each result into a LiveDataHolder and passing every subscription to
 * trackJob. Books are narrowed to those in the library, and due cards are reduced to their
 * distinct sources. Statistics are paired with highlights only when the highlights remote config
 * is enabled and the user can access its group.
 */
package feature.home.library

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.HighlightsRemoteConfig
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RepetitionManager
import unnamed.Scheduler
import unnamed.StreamSource
import unnamed.UserManager
import unnamed.subscribeToTrigger

internal class LibraryViewModel(
    libraryManager: LibraryManager,
    repetitionManager: RepetitionManager,
    userManager: UserManager,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.LIBRARY) {

    val libraryItems = LiveDataHolder<LibraryState>()
    val repetitionItems = LiveDataHolder<List<LearningCardsSource>>()
    val statistics = LiveDataHolder<Pair<ReadingStats, List<Highlight>>>()
    val highlightItems = LiveDataHolder<List<Highlight>>()

    val featureFlags by lazy { remoteConfig.findConfig(LibraryRemoteConfig::class) }

    /**
     * Computed once in the constructor. Property initializers and init blocks run in declaration
     * order, so this must stay above init, which reads it.
     */
    val isEligible: Boolean = remoteConfig.findConfig(HighlightsRemoteConfig::class).let { config ->
        config.isEnabled && userManager.canAccessFeature(config.userGroup)
    }

    init {
        libraryManager.homeBooks().observeOn(scheduler)
            .map { books -> books.filter { it.isInLibrary } }
            .map { books -> LibraryState(books) }
            .subscribeToTrigger { libraryItems.value = it }
            .also { trackJob(it) }

        repetitionManager.dueCards()
            .map { cards -> cards.filter { it.isDue } }
            .map { cards -> cards.map { it.source }.distinct() }
            .observeOn(scheduler)
            .subscribeToTrigger { repetitionItems.value = it }
            .also { trackJob(it) }

        if (isEligible) {
            StreamSource.combine(
                libraryManager.stats().map { it.readingStats },
                libraryManager.highlights().map { items -> items.flatMap { it.highlights } },
            ) { stats, highlights -> stats to highlights }
                .observeOn(scheduler)
                .subscribeToTrigger { statistics.value = it }
                .also { trackJob(it) }
        } else {
            // Without access, highlights are never fetched, and each stats emission is paired with
            // an empty list.
            libraryManager.stats()
                .map { it.readingStats to emptyList<Highlight>() }
                .observeOn(scheduler)
                .subscribeToTrigger { statistics.value = it }
                .also { trackJob(it) }
        }
    }
}
