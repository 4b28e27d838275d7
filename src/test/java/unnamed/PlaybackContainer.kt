package unnamed

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The application's container with the playback definitions in it and, when [pages] is given,
 * the content backend answering with those pages of each book.
 */
fun loadPlaybackContainer(pages: (() -> Map<String, List<ChapterEntry>>)? = null) {
    loadKoinModules(playbackModule)
    if (pages != null) {
        loadKoinModules(module { single<SummaryPagesSource> { SummaryPagesSource { pages()[it].orEmpty() } } })
    }
}
