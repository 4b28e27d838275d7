package com.miretra.books.presentation.screens.landing.journey.book_stack

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.system.JourneyData
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BookStackItem
import unnamed.BookStackScreenEvent
import unnamed.StateLiveData

class JourneyBookStackViewModel(
    private val journeyData: JourneyData,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {


    val books = StateLiveData<List<BookStackItem>>()
    val navigateTo = StateLiveData<BookStackItem>()


    /**
     * Runs on every resume, so coming back to this screen logs the book stack event again.
     */
    override fun onResume() {
        analytics.logEvent(BookStackScreenEvent(headwayContext, 2))
    }
}
