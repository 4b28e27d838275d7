/*
 * Backs the reader's content screen, keeping holders for content state and content errors and, on
 * reset, sending a screen view event built from the current state and the value 9.
 */
package feature.summary_reader.content

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LiveDataHolder
import unnamed.PropertiesStore
import unnamed.Scheduler
import unnamed.ScreenViewEvent

class ContentViewModel(
    val propertiesStore: PropertiesStore,
    val analytics: Analytics,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.BOOK_READER_CONTENT) {

    val contentStateSubject = LiveDataHolder<Any>()
    val contentErrorSubject = LiveDataHolder<Any>()

    override fun onReset() {
        analytics.perform(ScreenViewEvent(state, 9))
    }

}
