/*
 * Turns the flat highlights stream into one list per book, with the books that have the most
 * highlights first.
 */
package feature.home_library.highlights

import androidx.lifecycle.MutableLiveData
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.LibraryManager
import unnamed.cn5
import unnamed.subscribeNext

class HighlightsViewModel(
    libraryManager: LibraryManager,
    scheduler: cn5
) : BaseViewModel(HeadwayContext.HIGHLIGHT) {

    val highlights = MutableLiveData<List<Any>>()

    init {
        // Update highlights
        addDisposable(
            libraryManager.highlights()
                .map { items -> items.groupBy { it.bookId } }
                .map { groups -> groups.values.toList() }
                .map { groups -> groups.sortedByDescending { it.size } }
                .observeOn(scheduler)
                .subscribeNext { highlights.value = it }
        )
    }

}
