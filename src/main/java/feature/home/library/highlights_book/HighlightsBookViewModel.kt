/*
 * Holds the state of one book's highlights screen: LiveDataHolders for loading, content and error
 * text, plus plain flags and a highlights list that callers read and set.
 */
package feature.home.library.highlights_book

import project.analytics.events.HeadwayContext
import project.entity.book.Highlight
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.Scheduler

internal class HighlightsBookViewModel(
    private val libraryManager: LibraryManager,
    private val contentManager: ContentManager,
    private val accessManager: AccessManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.HIGHLIGHT) {

    var isViewTracked: Boolean = false
    var isLoaded: Boolean = false

    /**
     * Starts as true, so the screen reads as loading until something sets it to false.
     */
    val loadingState = LiveDataHolder(true)
    val highlightsState = LiveDataHolder<CollectionState<Highlight>>()
    val errorState = LiveDataHolder<String>()

    var highlights: List<Highlight> = emptyList()
}
