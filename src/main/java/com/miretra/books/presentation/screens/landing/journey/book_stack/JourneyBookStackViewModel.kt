/*
 * Exposes the journey book stack screen's book list and a navigation target, and logs a screen
 * view on each resume.
 */
package com.miretra.books.presentation.screens.landing.journey.book_stack

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import project.entity.book.Book as BookStackItem
import unnamed.ScreenEvent as BookStackScreenEvent
import unnamed.LiveDataHolder as StateLiveData

class JourneyBookStackViewModel(
    private val journeyData: JourneyData,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {


    /**
     * Items are Book, imported under the BookStackItem alias.
     */
    val books = StateLiveData<List<BookStackItem>>()
    val navigateTo = StateLiveData<BookStackItem>()


    /**
     * Logs on every resume, not once per screen, with 2 as the event's second argument.
     */
    override fun onResume() {
        analytics.logEvent(BookStackScreenEvent(headwayContext, 2))
    }
}
