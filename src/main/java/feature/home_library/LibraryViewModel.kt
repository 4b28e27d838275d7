/*
 * Publishes two counts for the library screen, the available library items and the highlights,
 * each kept current by its own stream from LibraryManager. Both subscriptions start in init and
 * are registered with addDisposable.
 */
package feature.home_library

import androidx.lifecycle.MutableLiveData
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.LibraryManager
import unnamed.cn5
import unnamed.subscribeNext

class LibraryViewModel(
    libraryManager: LibraryManager,
    scheduler: cn5
) : BaseViewModel(HeadwayContext.LIBRARY) {

    val librarySize = MutableLiveData<Int>()
    val highlights = MutableLiveData<Int>()

    /**
     * The library stream switches to the scheduler before filtering, while the highlights stream
     * counts first and then switches, so only the final assignments are sure to run on it.
     */
    init {
        // Update library size
        addDisposable(
            libraryManager.library()
                .observeOn(scheduler)
                .map { items -> items.filter { it.book.isAvailable() } }
                .map { it.size }
                .subscribeNext { librarySize.value = it }
        )

        // Update highlights
        addDisposable(
            libraryManager.highlights()
                .map { it.size }
                .observeOn(scheduler)
                .subscribeNext { highlights.value = it }
        )
    }

}
